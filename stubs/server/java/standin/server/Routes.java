// Part of the API stand-in (see ApiServer): the endpoints, grouped by the jobs that call them.
package standin.server;

final class Routes {
    private Routes() {
    }

    static void register(ApiServer s) {
    }
}
