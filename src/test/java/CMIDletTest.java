/*
 * Boots CMIDlet headless under MicroEmulator once for the class, waits for it to publish its
 * canvas, then drives that canvas through keyPressed and checks the shared bag
 * GameState.inventories[0]. The tests share one canvas and one bag, so each selects its item with
 * select and compares values read before and after a key press rather than fixed ones.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the MIDlet once in MicroEmulator, as a device does, and works its screen k.
 */
public class CMIDletTest {
   private static k canvas;

   @BeforeClass
   public static void start() throws Exception {
      // The system class loader lets the app and this test see the same static CMIDlet and
      // GameState fields.
      org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "CMIDlet"});
      // The app starts on its own thread, so this polls up to 200 times at 50 ms, ten seconds in
      // all, for the canvas.
      for(int i = 0; i < 200 && CMIDlet.canvas == null; ++i) {
         Thread.sleep(50);
      }

      canvas = CMIDlet.canvas;
      sync();
   }

   @AfterClass
   public static void exit() {
      // destroyApp is expected to clear both static references.
      CMIDlet.instance.destroyApp(true);
      assertNull(CMIDlet.instance);
      assertNull(CMIDlet.canvas);
   }

   // Waits until the device has handled the events queued so far (setCurrent among them).
   private static void sync() throws InterruptedException {
      final Object[] done = new Object[1];
      Display.getDisplay(CMIDlet.instance).callSerially(new Runnable() {
         public void run() {
            synchronized(done) {
               done[0] = this;
               done.notify();
            }
         }
      });
      synchronized(done) {
         // Checking under the lock skips the wait when the task already ran; the wait is capped at
         // five seconds.
         if (done[0] == null) {
            done.wait(5000);
         }
      }
   }

   private static void press(int action) {
      // getKeyCode turns the game action into a key code, which keyPressed maps back through
      // getGameAction.
      canvas.keyPressed(canvas.getKeyCode(action));
   }

   // LEFT to the first item, then RIGHT to the one with that key.
   private static Equipment select(int key) {
      Equipment[] items = GameState.inventories[0].items;
      // LEFT stops at 0, so items.length presses reach the first item from any selection.
      for(int i = 0; i < items.length; ++i) {
         press(Canvas.LEFT);
      }

      for(int i = 0; i < items.length && items[canvas.selected].getKey() != key; ++i) {
         press(Canvas.RIGHT);
      }

      // Fails when no item has the key.
      assertEquals(key, items[canvas.selected].getKey());
      return items[canvas.selected];
   }

   @Test
   public void startShowsTheScreenAndPauseOnlyWaitsForAKey() throws Exception {
      assertNotNull(canvas);
      assertSame(canvas, Display.getDisplay(CMIDlet.instance).getCurrent());
      Equipment weapon = select(0);
      short level = weapon.stats[4];
      // Pausing and then pressing FIRE only resumes the screen: the weapon's level stays the same.
      CMIDlet.instance.pauseApp();
      assertTrue(canvas.paused);
      press(Canvas.FIRE);
      assertFalse(canvas.paused);
      assertEquals(level, weapon.stats[4]);
      // On resume the device shows the same screen again, which pauses it until a key.
      CMIDlet.instance.startApp();
      // Polls up to five seconds for paused to be set again.
      for(int i = 0; i < 100 && !canvas.paused; ++i) {
         Thread.sleep(50);
      }

      sync();
      assertSame(canvas, CMIDlet.canvas);
      assertSame(canvas, Display.getDisplay(CMIDlet.instance).getCurrent());
      press(Canvas.RIGHT);
      assertFalse(canvas.paused);
      // RIGHT only unpaused the screen, so the selection stays at the weapon.
      assertEquals(0, canvas.selected);
   }

   @Test
   public void fireUpgradesTheWornWeapon() {
      Inventory bag = GameState.inventories[0];
      Equipment weapon = select(0);
      Equipment gem = Equipment.create((short)2, (short)0);
      int level = weapon.stats[4];
      int gems = bag.countItem(gem);
      int attack = bag.totals[4];
      // The weapon is worn, so an upgrade that spends one attack gem also raises the attack total.
      press(Canvas.FIRE);
      assertEquals(level + 1, weapon.stats[4]);
      assertEquals(gems - 1, bag.countItem(gem));
      assertSame(Equipment.descriptions[2], canvas.message);
      assertTrue(bag.totals[4] > attack);
   }

   @Test
   public void fireOpensTheBox() {
      Inventory bag = GameState.inventories[0];
      Equipment box = select(1 << 12 | 5);
      // A separately built pool has the same keys as the items the box adds, and countItem looks
      // up by key.
      Equipment[] pool = Equipment.buildPool((byte)0);
      int[] counts = new int[pool.length];
      for(int i = 0; i < pool.length; ++i) {
         counts[i] = bag.countItem(pool[i]);
      }

      press(Canvas.FIRE);
      // The new game holds one box, and opening it removes it.
      assertEquals(0, bag.countItem(box));
      for(int i = 0; i < pool.length; ++i) {
         assertEquals(counts[i] + 1, bag.countItem(pool[i]));
      }
   }

   @Test
   public void paintsEveryItemAndThePause() {
      // An off-screen image gives paint a Graphics without the display.
      Graphics g = Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
      select(0);
      for(int i = 0; i < GameState.inventories[0].items.length; ++i) {
         canvas.paint(g);
         press(Canvas.DOWN);
         canvas.paint(g);
         press(Canvas.RIGHT);
      }

      canvas.hideNotify();
      canvas.paint(g);
      press(Canvas.FIRE);
   }
}
