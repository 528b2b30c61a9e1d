import java.util.Random;

public final class RandomUtil {
   private static Random random = new Random();

   /**
    * A uniform value from 0 to n - 1.
    */
   public static int nextInt(int n) {
      return random.nextInt(n);
   }
}
