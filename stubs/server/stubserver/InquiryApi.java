package stubserver;

/** Calls of the stub server for the inquiry jobs. */
final class InquiryApi {
    private InquiryApi() {
    }

    static void register(StubServer s) {
    }
}
