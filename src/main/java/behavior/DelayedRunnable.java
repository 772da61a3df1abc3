/*
 * Wraps a Runnable together with a delay value for callers to schedule. run clears the wrapped
 * task after it completes, so later calls do nothing.
 */
package behavior;

public class DelayedRunnable implements Runnable {
   /**
    * 延时时间
    */
   public long delayMillis;
   private Runnable delegate = null;

   public DelayedRunnable(Runnable runnable, long delayMillis) {
      this.delegate = runnable;
      this.delayMillis = delayMillis;
   }

   @Override
   public void run() {
      try {
         if (delegate != null) {
            delegate.run();
            delegate = null;
         }
      } catch (Throwable e) {
         // NoClassDefFoundError is swallowed silently, and other errors are printed but never
         // rethrown.
         if (!(e instanceof NoClassDefFoundError)) {
            e.printStackTrace();
         }
      }
   }
}
