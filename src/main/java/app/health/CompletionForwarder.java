package app.health;

import io.realm.v_2;

/**
 * a() relays to the callback's a(). The int argument is not stored, so every instance behaves
 * alike.
 */
public final class CompletionForwarder implements v_2.b_2.b_3, v_2.b_2.a_2 {
    public final uc.b_2 callback;

    public CompletionForwarder(uc.b_2 callback, int i) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        ((cd.b_2.a_2) this.callback).a();
    }
}
