/**
 * Started by CMIDlet.startApp on its own thread, so that startApp returns promptly.
 */
public class zyax implements Runnable {
   private CMIDlet midlet;

   public zyax(CMIDlet midlet) {
      this.midlet = midlet;
   }

   public void run() {
      this.midlet.startApp0123456789();
   }
}
