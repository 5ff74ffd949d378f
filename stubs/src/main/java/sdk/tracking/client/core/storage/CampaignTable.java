// Stand-in for the bundled NorleNor SDK's campaigns-table columns (SDK source not available).
package sdk.tracking.client.core.storage;

public final class CampaignTable {
    public static final String[] COLUMNS = {"_id", "identifier", "type", "name", "contents", "start_date",
            "end_date", "delay", "viewed", "triggered", "canceled", "triggers_conf"};

    private CampaignTable() {
    }
}
