package stubserver;

/** Calls of the stub server for the home jobs. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
