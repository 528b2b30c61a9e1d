/*
 * Holds a bag of items in a Hashtable keyed by item key, with one Equipment object per key and its
 * copy count in stats[2]. addItem and removeItem change the table and then call refresh, which
 * rebuilds items sorted by key. recalculate sums the twelve bonus values of the entries whose
 * stats[6] matches a state into totals, and an equipped add runs it with state 1.
 */
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A bag of items keyed by Equipment.getKey(); each entry keeps how many the bag holds in stats[2].
 */
public final class Inventory {
   public Hashtable itemTable = new Hashtable();
   // The entries in key order, as the screen lists them.
   public Equipment[] items = new Equipment[0];
   // The twelve stat totals of the worn items, in the order of Equipment.statNames.
   public int[] totals = new int[12];

   public final void addItem(Equipment item, boolean equip) {
      Short key = new Short(item.getKey());
      Equipment held = (Equipment)this.itemTable.get(key);
      // An item whose key is already held is not stored; only the held entry's count rises, so two
      // adds of gem id 4 leave one entry counting 2.
      if (held == null) {
         held = item;
         this.itemTable.put(key, held);
      }

      ++held.stats[2];
      if (equip) {
         held.stats[6] = 1;
         this.recalculate((byte)1);
      }

      this.refresh();
   }

   /**
    * The key must be held, or item is null and the count update throws.
    */
   public final void removeItem(short key, int count) {
      Short id = new Short(key);
      Equipment item = (Equipment)this.itemTable.get(id);
      item.stats[2] = (short)(item.stats[2] - count);
      if (item.stats[2] <= 0) {
         this.itemTable.remove(id);
      }

      this.refresh();
   }

   public final int countItem(Equipment item) {
      Equipment held = (Equipment)this.itemTable.get(new Short(item.getKey()));
      return held == null ? 0 : held.stats[2];
   }

   public final void refresh() {
      Equipment[] sorted = new Equipment[this.itemTable.size()];
      int n = 0;

      // Hashtable order is unspecified, so each entry is insertion-sorted into place; keys 8196, 3
      // and 2 end up as 2, 3, 8196.
      for(Enumeration e = this.itemTable.elements(); e.hasMoreElements(); ++n) {
         Equipment item = (Equipment)e.nextElement();
         int i = n;
         for(; i > 0 && sorted[i - 1].getKey() > item.getKey(); --i) {
            sorted[i] = sorted[i - 1];
         }

         sorted[i] = item;
      }

      this.items = sorted;
   }

   public final void recalculate(byte state) {
      int[] sum = new int[12];
      Enumeration e = this.itemTable.elements();

      while(e.hasMoreElements()) {
         Equipment item = (Equipment)e.nextElement();
         if (item.stats[6] == state) {
            short[] bonuses = item.getStatBonuses();
            for(int i = 0; i < sum.length; ++i) {
               sum[i] += bonuses[i];
            }
         }
      }

      this.totals = sum;
   }
}
