/*
 * Rx Action and Consumer: run does nothing, and accept only reads the message of the Throwable it
 * is given, so nothing is reported.
 */
package app.health;

public final class NoOpCallback implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {
   public static final NoOpCallback ZERO_INSTANCE = new NoOpCallback(0);
   public static final NoOpCallback ONE_INSTANCE = new NoOpCallback(1);

   @Override
   public void accept(Object throwable) {
      ((Throwable)throwable).getMessage();
   }

   public NoOpCallback(int kind) {
   }

   @Override
   public void run() {
   }
}
