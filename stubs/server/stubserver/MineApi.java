package stubserver;

/** Calls of the stub server for the mine jobs. */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
    }
}
