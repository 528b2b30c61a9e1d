/*
 * Works tryUpgrade, getInfo and getSlotLabel on the shared bag as the new game fills it, and
 * Inventory on a bag of its own. tryUpgrade returns 2 when it upgrades, 1 when the needed gem is
 * missing and 0 at the cap, and the screen shows that value as an index into
 * Equipment.descriptions.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Upgrades on the player's bag, GameState.inventories[0], as a new game fills it.
 */
public class UpgradeTest {
   private static Equipment held(int type, int id) {
      // Returns the bag's own entry, so the upgrades seen here are the ones the bag holds.
      return (Equipment)GameState.inventories[0].itemTable.get(new Short((short)(type << 12 | id)));
   }

   @Test
   public void tryUpgradeOfEquipment() {
      Inventory bag = GameState.inventories[0];
      Equipment weapon = held(0, 0);
      Equipment gem = held(2, 0);
      assertEquals(30, bag.totals[4]);
      assertEquals(2, bag.countItem(gem));
      // Success spends one of the two attack gems and raises the level from 1 to 2, and since the
      // weapon is worn, both its attack bonus and the total go from 30 to 33.
      assertEquals(2, weapon.tryUpgrade());
      assertEquals(2, weapon.stats[4]);
      assertEquals(33, weapon.bonuses[4]);
      assertEquals(1, bag.countItem(gem));
      assertEquals(33, bag.totals[4]);
      // No energy gem in a new game.
      Equipment ring = held(0, 3);
      assertEquals(1, ring.tryUpgrade());
      assertEquals(1, ring.stats[4]);
      // With the level set to its cap, tryUpgrade returns 0 and spends no gem.
      weapon.stats[4] = weapon.stats[5];
      assertEquals(0, weapon.tryUpgrade());
      assertEquals(1, bag.countItem(gem));
   }

   @Test
   public void tryUpgradeOfTheType1ItemSwapsItForTheNextId() {
      Inventory bag = GameState.inventories[0];
      Equipment gem = held(2, 3);
      assertEquals(1, bag.countItem(gem));
      // The type 1 item is replaced in the bag by id 1, spending the one gem id 3, so the next try
      // finds no gem.
      assertEquals(2, held(1, 0).tryUpgrade());
      assertNull(held(1, 0));
      assertEquals(1, bag.countItem(held(1, 1)));
      assertEquals(0, bag.countItem(gem));
      assertEquals(1, held(1, 1).tryUpgrade());
      // Id 4 is the last level, so it returns 0.
      assertEquals(0, Equipment.create((short)1, (short)4).tryUpgrade());
   }

   @Test
   public void infoAndSlotLabel() {
      Equipment armor = held(0, 2);
      assertEquals("Co\u0301 \u0110a\u0301 pho\u0300ng thu\u03092 l\u00e2\u0300n&Co\u0301 \u0111a\u0301 kha\u0309m0/9 l\u00e2\u0300n&Hi\u00ea\u0323n ta\u0323i Pho\u0300ng thu\u0309 nh\u01b0 12", armor.getInfo());
      assertEquals("Pho\u0300ng thu\u0309+5", armor.getSlotLabel());
      Equipment jade = Equipment.create((short)1, (short)2);
      assertTrue(jade.getInfo().indexOf("2/4") > 0);
      assertTrue(jade.getInfo().endsWith("3 c\u00e2\u0301p "));
   }

   @Test
   public void bagCountsRemovesAndSumsWornItems() {
      Inventory bag = new Inventory();
      Equipment gem = Equipment.create((short)2, (short)4);
      Equipment ring = Equipment.create((short)0, (short)3);
      assertEquals(0, bag.countItem(gem));
      bag.addItem(gem, false);
      bag.addItem(Equipment.create((short)2, (short)4), false);
      bag.addItem(Equipment.create((short)0, (short)2), false);
      bag.addItem(ring, true);
      assertEquals(2, bag.countItem(gem));
      assertEquals(3, bag.itemTable.size());
      // Sorted by key: armor 2, ring 3, gem 2 << 12 | 4 = 8196.
      assertSame(ring, bag.items[1]);
      assertSame(gem, bag.items[2]);
      // Only the ring is worn, so energy is 3 and defense is 0 even though the armor is held.
      assertEquals(3, bag.totals[6]);
      assertEquals(0, bag.totals[5]);
      bag.removeItem(gem.getKey(), 1);
      assertEquals(1, bag.countItem(gem));
      bag.removeItem(gem.getKey(), 1);
      assertEquals(0, bag.countItem(gem));
      // The gem's entry drops out when its count reaches 0.
      assertEquals(2, bag.items.length);
   }
}
