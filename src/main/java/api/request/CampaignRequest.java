/*
 * Builds GET requests whose URL is a base URL plus a query string of app and device details read
 * from Configuration. The nested class does the same for an in-app template, whose URL arrives
 * from the campaign as a string. Both helpers run before the superclass constructor. When the URL
 * cannot be built, they log the error and pass a null URL on.
 */
package api.request;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import app.campaign.TemplateCampaign;
import integration.check.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class CampaignRequest extends ApiRequest {

    public static final Logger logger = new Logger(CampaignRequest.class);

    /**
     * The request has no body, so toString, equals and hashCode rest on the full query URL alone.
     */
    public CampaignRequest(NorleNor.ApiMode apiContext, URL url) {
        super(apiContext, HttpMethod.GET, buildCampaignUrl(url), null);
    }

    /**
     * Appends eight parameters in a fixed order: FAID, bundleId, deviceId, lang, dpi,
     * inapp_api_version, sdkVersion and sdkPlatform. Values are concatenated exactly as the
     * getters return them.
     */
    private static URL buildCampaignUrl(URL baseurl) {
        URL url = null;
        try {
            // The result has the form
            // base?FAID=key&bundleId=package&deviceId=id&...&sdkPlatform=Android. FAID carries the
            // API key from Configuration.
            String spec =
                    baseurl
                            + "?"
                            + "FAID"
                            + "="
                            + Configuration.getApiKey()
                            + "&"
                            + "bundleId"
                            + "="
                            + Configuration.getPackageName()
                            + "&"
                            + "deviceId"
                            + "="
                            + Configuration.getDeviceId()
                            + "&"
                            + "lang" // userLanguage
                            + "="
                            + Configuration.getLocale()
                            + "&"
                            + "dpi" // density bucket
                            + "="
                            + Configuration.getDensityBucket()
                            + "&"
                            + "inapp_api_version"
                            + "="
                            + "3.0"
                            + "&"
                            + "sdkVersion"
                            + "="
                            + NorleNor.getSDKVersion()
                            + "&"
                            + "sdkPlatform"
                            + "="
                            + "Android";

            url = new URL(spec);
        } catch (MalformedURLException e) {
            // On failure url stays null and is still handed to the superclass constructor.
            logger.error("Impossible to build Campaign url...", e);
        }

        return url;
    }

    /**
     * Request for one in-app template. It keeps a reference to the campaign's template next to the
     * built request.
     */
    public static class InAppTemplateRequest extends ApiRequest {

        public TemplateCampaign template;

        public InAppTemplateRequest(NorleNor.ApiMode apiContext, TemplateCampaign template) {
            // A null template.url makes the URL constructor throw MalformedURLException, which the
            // helper logs, leaving the URL null.
            super(apiContext, HttpMethod.GET, buildTemplateUrl(template.url), null);
            this.template = template;
        }

        private static URL buildTemplateUrl(String createUrl) {
            URL url = null;
            try {
                // Parsing the string first means a malformed template URL is caught and logged
                // here.
                URL baseUrl = new URL(createUrl);
                // Uses the same eight parameters in the same order as the campaign URL. The two
                // lists are written out separately, so a change to one is not carried over to the
                // other.
                String spec =
                        baseUrl
                                + "?"
                                + "FAID"
                                + "="
                                + Configuration.getApiKey()
                                + "&"
                                + "bundleId"
                                + "="
                                + Configuration.getPackageName()
                                + "&"
                                + "deviceId"
                                + "="
                                + Configuration.getDeviceId()
                                + "&"
                                + "lang" // userLanguage
                                + "="
                                + Configuration.getLocale()
                                + "&"
                                + "dpi" // density bucket
                                + "="
                                + Configuration.getDensityBucket()
                                + "&"
                                + "inapp_api_version"
                                + "="
                                + "3.0"
                                + "&"
                                + "sdkVersion"
                                + "="
                                + NorleNor.getSDKVersion()
                                + "&"
                                + "sdkPlatform"
                                + "="
                                + "Android";

                url = new URL(spec);
            } catch (MalformedURLException e) {
                logger.error("Impossible to build InApp Template url.", e);
            }
            return url;
        }
    }
}
