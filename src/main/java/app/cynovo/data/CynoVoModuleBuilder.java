/*
 * Each binding follows the same pattern. A key type and optional tag are passed to Bind, then with
 * attaches a Singleton built from the builder's scope, its context type, a created type and a
 * factory lambda. The lambdas run only when an instance is requested, so the order of registration
 * here does not order their dependencies. At lookup, the repository needs the interceptor and the
 * API, the API needs the tagged client, and the client needs the tagged interceptor.
 */
package app.cynovo.data;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;

/**
 * Declares four bindings: the repository, the "omAuthInterceptor" SessionInterceptor, the
 * "omHttpClient" client, and the untagged CynoVoApi.
 */
public final class CynoVoModuleBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CynoVoModuleBuilder INSTANCE = new CynoVoModuleBuilder();

    public CynoVoModuleBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        TypeReference cynoVoRepositoryRef = new CynoVoRepositoryRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cynoVoRepositoryRef, "ref");
        // The key type is CynoVoRepository while the created type is CynoVoUniverseImpl,
        // so consumers ask for the interface.
        Kodein.Builder.TypeBinder repositoryBinder = builder.Bind(org.kodein.di.TypesKt.TT(cynoVoRepositoryRef.getSuperType()), null, null);
        // Builds the instance on request; the Singleton keeps that result and hands it out again.
        CynoVoUniverseImplFactory universeImplFactory = CynoVoUniverseImplFactory.INSTANCE;
        // Every binding reuses the builder's current scope and context type, so all four share the
        // same scoping.
        org.kodein.di.bindings.Scope repositoryScope = builder.getScope();
        TypeToken repositoryContextType = builder.getContextType();
        TypeReference cynoVoUniverseImplRef = new CynoVoUniverseImplRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cynoVoUniverseImplRef, "ref");
        TypeToken repositoryCreatedType = org.kodein.di.TypesKt.TT(cynoVoUniverseImplRef.getSuperType());
        // The three bindings below use the same Singleton argument layout; only the created type
        // and the factory change.
        repositoryBinder.with(new org.kodein.di.bindings.Singleton(repositoryScope, repositoryContextType, repositoryCreatedType, null, true, universeImplFactory));
        TypeReference authInterceptorRef = new AuthInterceptorRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(authInterceptorRef, "ref");
        // Renaming this tag also needs the matching strings in CynoVoUniverseImplFactory and
        // CynoVoHttpClientFactory changed.
        Kodein.Builder.TypeBinder authInterceptorBinder = builder.Bind(org.kodein.di.TypesKt.TT(authInterceptorRef.getSuperType()), "omAuthInterceptor", null);
        // Builds a SessionInterceptor without consulting the container; see
        // DefaultAuthInterceptorFactory.
        DefaultAuthInterceptorFactory authInterceptorFactory = DefaultAuthInterceptorFactory.INSTANCE;
        org.kodein.di.bindings.Scope authInterceptorScope = builder.getScope();
        TypeToken authInterceptorContextType = builder.getContextType();
        TypeReference authInterceptorBinding = new AuthInterceptorBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(authInterceptorBinding, "ref");
        // Here the key type and the created type are both SessionInterceptor, unlike the
        // repository binding.
        TypeToken authInterceptorCreatedType = org.kodein.di.TypesKt.TT(authInterceptorBinding.getSuperType());
        authInterceptorBinder.with(new org.kodein.di.bindings.Singleton(authInterceptorScope, authInterceptorContextType, authInterceptorCreatedType, null, true, authInterceptorFactory));
        TypeReference cynoVoHttpClientRef = new CynoVoHttpClientRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cynoVoHttpClientRef, "ref");
        // HttpApiClientLookup fetches the client by this exact "omHttpClient" tag, so renaming it
        // means changing both places.
        Kodein.Builder.TypeBinder httpClientBinder = builder.Bind(org.kodein.di.TypesKt.TT(cynoVoHttpClientRef.getSuperType()), "omHttpClient", null);
        CynoVoHttpClientFactory httpClientFactory = CynoVoHttpClientFactory.INSTANCE;
        org.kodein.di.bindings.Scope httpClientScope = builder.getScope();
        TypeToken httpClientContextType = builder.getContextType();
        TypeReference cynoVoHttpClientBinding = new CynoVoHttpClientBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cynoVoHttpClientBinding, "ref");
        TypeToken httpClientCreatedType = org.kodein.di.TypesKt.TT(cynoVoHttpClientBinding.getSuperType());
        // The client factory looks up the interceptor bound above, so removing that binding makes
        // client creation fail at lookup time.
        httpClientBinder.with(new org.kodein.di.bindings.Singleton(httpClientScope, httpClientContextType, httpClientCreatedType, null, true, httpClientFactory));
        TypeReference httpApiClientRef = new HttpApiClientRef();
        kotlin.jvm.internal.Intrinsics.checkNotNull(httpApiClientRef, "ref");
        // Untagged, so CynoVoUniverseImplFactory's untagged CynoVoApi lookup reaches this
        // binding.
        Kodein.Builder.TypeBinder apiBinder = builder.Bind(org.kodein.di.TypesKt.TT(httpApiClientRef.getSuperType()), null, null);
        // Derives the API from the tagged client rather than building its own.
        HttpApiClientLookup apiLookup = HttpApiClientLookup.INSTANCE;
        org.kodein.di.bindings.Scope apiScope = builder.getScope();
        TypeToken apiContextType = builder.getContextType();
        TypeReference httpApiClientBinding = new HttpApiClientBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(httpApiClientBinding, "ref");
        TypeToken apiCreatedType = org.kodein.di.TypesKt.TT(httpApiClientBinding.getSuperType());
        // A single API instance is shared by the repository factory and every other untagged
        // CynoVoApi lookup in this scope.
        apiBinder.with(new org.kodein.di.bindings.Singleton(apiScope, apiContextType, apiCreatedType, null, true, apiLookup));
        // Builder lambdas return Unit; their effect is the registrations above.
        return kotlin.Unit.INSTANCE;
    }
}
