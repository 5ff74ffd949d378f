package app.plan.store;

import android.database.Cursor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsumptionPlanDaoImpl implements ConsumptionPlanDao {
    public final w.v.i database;
    public final w.v.d<ConsumptionPlanDbo> insertOrReplaceAdapter;
    public final w.v.d<ConsumptionPlanDbo> insertOrIgnoreAdapter;
    public final InvoiceJsonSerializer converter = new InvoiceJsonSerializer();


    public ConsumptionPlanDaoImpl(w.v.i database) {
        this.database = database;
        // Both adapters bind the same five values in the column order of their SQL. Only the
        // conflict clause differs.
        this.insertOrReplaceAdapter = new w.v.d<ConsumptionPlanDbo>(database) {
            @Override
            public void c(w.x.a.f.f statement, ConsumptionPlanDbo o) {
                String string = o.planId;
                // A null id, user or label is stored as SQL NULL. The two JSON columns are always
                // bound as strings from the serializer.
                if (string == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, string);
                }
                String userId = o.userId;
                if (userId == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, userId);
                }
                String label = o.label;
                if (label == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, label);
                }
                String invoiceLisString = converter.serializeInvoices(o.invoices);
                statement.a.bindString(4, invoiceLisString);
                String balanceGroupString = converter.serializeBalanceGroups(o.balanceGroupsByBalanceName);
                statement.a.bindString(5, balanceGroupString);
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `consumptionPlan` (`id`,`userId`,`label`,`invoices`,`balanceGroupsByBalanceName`) VALUES (?,?,?,?,?)";
            }
        };
        this.insertOrIgnoreAdapter = new w.v.d<ConsumptionPlanDbo>(database) {
            @Override
            public void c(w.x.a.f.f statement, ConsumptionPlanDbo o) {
                String string = o.planId;
                if (string == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, string);
                }
                String userId = o.userId;
                if (userId == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, userId);
                }
                String label = o.label;
                if (label == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, label);
                }
                String invoiceLisString = converter.serializeInvoices(o.invoices);
                statement.a.bindString(4, invoiceLisString);
                String balanceGroupString = converter.serializeBalanceGroups(o.balanceGroupsByBalanceName);
                statement.a.bindString(5, balanceGroupString);
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `consumptionPlan` (`id`,`userId`,`label`,`invoices`,`balanceGroupsByBalanceName`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object findPlan(String id, String userId, kotlin.coroutines.Continuation<? super ConsumptionPlanDbo> continuation) {
        // SQL's == is never true against NULL. A null id or userId therefore matches no row, and
        // the call yields null.
        final w.v.k query = w.v.k.c("SELECT * FROM consumptionPlan WHERE id == ? AND userId == ?", 2);
        if (id == null) {
            query.g(1);
        } else {
            query.h(1, id);
        }
        if (userId == null) {
            query.g(2);
        } else {
            query.h(2, userId);
        }
        return w.v.b.a(this.database, false, new Callable<ConsumptionPlanDbo>() {
            @Override // java.util.concurrent.Callable
            public ConsumptionPlanDbo call() throws Exception {
                ConsumptionPlanDbo consumptionPlanDbo = null;
                Cursor cursor = w.v.r.b.b(ConsumptionPlanDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int invoicesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invoices");
                    int balanceGroupsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "balanceGroupsByBalanceName");
                    // Only the first row is read. When no row matches, null is returned.
                    if (cursor.moveToFirst()) {
                        String planId = cursor.getString(idIndex);
                        String planUserId = cursor.getString(userIdIndex);
                        String planLabel = cursor.getString(labelIndex);
                        String invoicesJson = cursor.getString(invoicesIndex);
                        List parsedInvoices = (List) converter.jsonParser.b(converter.invoicesType).b(invoicesJson);
                        // A null parse result is replaced by kotlin.collections.CollectionsKt.emptyList(), so the entity is not built
                        // with a null invoice list.
                        List invoices = parsedInvoices == null ? kotlin.collections.CollectionsKt.emptyList() : parsedInvoices;
                        String balanceGroupsJson = cursor.getString(balanceGroupsIndex);
                        Map parsedBalanceGroups = (Map) converter.jsonParser.b(converter.balanceGroupsType).b(balanceGroupsJson);
                        // Likewise, a null map is replaced by kotlin.collections.MapsKt.emptyMap().
                        Map balanceGroups = parsedBalanceGroups == null ? kotlin.collections.MapsKt.emptyMap() : parsedBalanceGroups;
                        consumptionPlanDbo = new ConsumptionPlanDbo(planId, planUserId, planLabel, invoices, balanceGroups);
                    }
                    return consumptionPlanDbo;
                } finally {
                    // The cursor is closed even when reading or parsing throws.
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object insertPlans(final ConsumptionPlanDbo[] plans, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Uses the IGNORE adapter: a plan that conflicts with a stored row does not overwrite it.
        return w.v.b.a(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                ConsumptionPlanDaoImpl.this.database.c();
                try {
                    ConsumptionPlanDaoImpl.this.insertOrIgnoreAdapter.d(plans);
                    ConsumptionPlanDaoImpl.this.database.k();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ConsumptionPlanDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    @Override // app.plan.store.ConsumptionPlanDao
    public Object updatePlans(final ConsumptionPlanDbo[] plans, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Uses the REPLACE adapter: a conflicting stored row is overwritten with the given plan.
        return w.v.b.a(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() throws Exception {
                ConsumptionPlanDaoImpl.this.database.c();
                try {
                    ConsumptionPlanDaoImpl.this.insertOrReplaceAdapter.d(plans);
                    ConsumptionPlanDaoImpl.this.database.k();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ConsumptionPlanDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }
}
