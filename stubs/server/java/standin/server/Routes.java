// Part of the API stand-in (see ApiServer): the endpoints, one class per group of jobs.
package standin.server;

final class Routes {
    private Routes() {
    }

    static void register(ApiServer s) {
    }
}
