// Stand-in for the shop's API server (stubs/server): endpoints of the area wallet, records, withdrawals, transfers, quota (M1-M10, O1-O8).
package server;

/** Endpoints of the area wallet, records, withdrawals, transfers, quota (M1-M10, O1-O8). */
class WalletApi {
    static void register(ApiServer s) {
    }
}
