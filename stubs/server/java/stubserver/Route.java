// Stands in for the app's backend: one endpoint's handler.
package stubserver;

interface Route {
    void handle(Call call, Store store);
}
