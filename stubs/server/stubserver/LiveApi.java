package stubserver;

/** Calls of the stub server for the live jobs. */
final class LiveApi {
    private LiveApi() {
    }

    static void register(StubServer s) {
    }
}
