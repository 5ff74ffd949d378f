/*
 * Holds an integer order value for each dashboard sheet, each with a default.
 */
package app.config

/**
 * Values are not checked for uniqueness, so prospect and care both default to 1 and both TV sheets
 * to 10.
 */
data class DashboardConfiguration(
        val prospectSheetOrder: Int = 1,
        val careSheetOrder: Int = 1,
        val tvCustomerSheetOrder: Int = 10,
        val tvProspectSheetOrder: Int = 10,
        val cynoVoCustomerSheetOrder: Int = 20,
        val cynoVoProspectSheetOrder: Int = 40,
        val wheelOfFortuneSheetOrder: Int = 5,
        val orangeSportSheetOrder: Int = 30,
        val digitalStoreSheetOrder: Int = 50,
        val shopSheetOrder: Int = 70,
        val aceSheetOrder: Int = 100,
)
