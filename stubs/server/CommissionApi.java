// Stand-in for the shop's API server (stubs/server): endpoints of the area commission withdrawals and transfers (N1-N6).
package server;

/** Endpoints of the area commission withdrawals and transfers (N1-N6). */
class CommissionApi {
    static void register(ApiServer s) {
    }
}
