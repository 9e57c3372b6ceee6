/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

final class FortnightApi extends Api {
    FortnightApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
    }
}
