package app.health;

public final class NoOpCallback implements xc.a_2, xc.b_2 {
   public static final NoOpCallback ZERO_INSTANCE = new NoOpCallback(0);
   public static final NoOpCallback ONE_INSTANCE = new NoOpCallback(1);

   @Override
   public void e(Object throwable) {
      ((Throwable)throwable).getMessage();
   }

   /**
    * The kind argument is ignored, so both shared instances behave alike.
    */
   public NoOpCallback(int kind) {
   }

   @Override
   public void run() {
   }
}
