import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's equipment screen: the items of GameState.inventories[0], one at a time. LEFT and
 * RIGHT select, UP and DOWN scroll the text, FIRE opens a box or upgrades any other item.
 */
public class k extends Canvas {
   int selected;
   int scroll;
   boolean paused;
   String message = "";
   // From the last paint: how many lines the text has and how many fit on the screen.
   private int lineCount;
   private int rows;

   protected void paint(Graphics g) {
      Font font = Font.getDefaultFont();
      Vector lines = new Vector();
      if (this.paused) {
         this.addLines(lines, "Ta\u0323m d\u01b0\u0300ng&Nh\u00e2\u0301n phi\u0301m b\u00e2\u0301t ky\u0300 \u0111\u00ea\u0309 ti\u00ea\u0301p tu\u0323c", font);
      } else {
         Inventory bag = GameState.inventories[0];
         Equipment item = this.selectedItem();
         this.addLines(lines, item.getName() + " x" + bag.countItem(item) + " (" + (this.selected + 1) + "/" + bag.items.length + ")", font);
         this.addLines(lines, item.describe(true), font);
         if (item.getType() == 0 || item.getType() == 1 && item.getTier() != 2) {
            this.addLines(lines, item.getInfo(), font);
            this.addLines(lines, item.getSlotLabel(), font);
         }

         this.addLines(lines, "T\u00e2\u0301n c\u00f4ng " + bag.totals[4] + "  Pho\u0300ng thu\u0309 " + bag.totals[5] + "  N\u0103ng l\u01b0\u01a1\u0323ng " + bag.totals[6] + "  May m\u0103\u0301n " + bag.totals[7], font);
         this.addLines(lines, this.message, font);
      }

      this.lineCount = lines.size();
      this.rows = this.getHeight() / font.getHeight();
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, this.getWidth(), this.getHeight());
      g.setColor(0);
      g.setFont(font);
      int first = this.paused ? 0 : this.scroll;

      for(int i = first; i < lines.size(); ++i) {
         g.drawString((String)lines.elementAt(i), 0, (i - first) * font.getHeight(), Graphics.TOP | Graphics.LEFT);
      }
   }

   // One line for each part between '&', each wrapped at the screen's width.
   private void addLines(Vector lines, String text, Font font) {
      int start = 0;

      while(start < text.length()) {
         int end = text.indexOf('&', start);
         if (end < 0) {
            end = text.length();
         }

         while(end > start + 1 && font.substringWidth(text, start, end - start) > this.getWidth()) {
            int space = text.lastIndexOf(' ', end - 1);
            end = space > start ? space : end - 1;
         }

         if (end > start) {
            lines.addElement(text.substring(start, end));
         }

         for(start = end; start < text.length() && (text.charAt(start) == ' ' || text.charAt(start) == '&'); ++start) {
         }
      }
   }

   private Equipment selectedItem() {
      Equipment[] items = GameState.inventories[0].items;
      if (this.selected >= items.length) {
         this.selected = items.length - 1;
      }

      return items[this.selected];
   }

   protected void keyPressed(int keyCode) {
      if (this.paused) {
         this.paused = false;
      } else {
         switch(this.getGameAction(keyCode)) {
            case LEFT:
               if (this.selected > 0) {
                  --this.selected;
                  this.scroll = 0;
               }
               break;
            case RIGHT:
               if (this.selected < GameState.inventories[0].items.length - 1) {
                  ++this.selected;
                  this.scroll = 0;
               }
               break;
            case UP:
               if (this.scroll > 0) {
                  --this.scroll;
               }
               break;
            case DOWN:
               if (this.scroll + this.rows < this.lineCount) {
                  ++this.scroll;
               }
               break;
            case FIRE:
               this.use(this.selectedItem());
         }
      }

      this.repaint();
   }

   // A box (type 1, tier 2) is opened into the bag; any other item is upgraded.
   private void use(Equipment item) {
      Inventory bag = GameState.inventories[0];
      if (item.getType() == 1 && item.getTier() == 2) {
         byte poolId = (byte)Integer.parseInt(item.getValueText());
         Equipment[] pool = Equipment.buildPool(poolId);

         for(int i = 0; i < pool.length; ++i) {
            pool[i].enhance(poolId);
            bag.addItem(pool[i], false);
         }

         bag.removeItem(item.getKey(), 1);
         this.message = "\u0110a\u0303 m\u01a1\u0309 ho\u0300m.";
      } else {
         this.message = Equipment.descriptions[item.tryUpgrade()];
      }
   }

   // Called by CMIDlet.pauseApp and by the device when the screen goes: the next key only resumes.
   protected void hideNotify() {
      this.paused = true;
      this.repaint();
   }
}
