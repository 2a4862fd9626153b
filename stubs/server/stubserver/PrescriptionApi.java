package stubserver;

/** Calls of the stub server for the prescription jobs. */
final class PrescriptionApi {
    private PrescriptionApi() {
    }

    static void register(StubServer s) {
    }
}
