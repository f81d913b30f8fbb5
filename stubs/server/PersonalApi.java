// Stand-in for the shop's API server (stubs/server): endpoints of the area personal centre, avatar, nickname, members, messages, bank card (J1-J7, L1-L4, P1-P2).
package server;

/** Endpoints of the area personal centre, avatar, nickname, members, messages, bank card (J1-J7, L1-L4, P1-P2). */
class PersonalApi {
    static void register(ApiServer s) {
    }
}
