/*
 * Checks Equipment against the ItemData tables without a bag: the keys, names and per-type facts
 * set by create, the short and detailed text of describe, and the scaling done by enhance. enhance
 * draws random rolls, so its test repeats fifty times and checks ranges and formulas instead of
 * fixed numbers.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * An item's facts, its descriptions and enhance, on the game's own item tables.
 */
public class EquipmentTest {
   private static final String RANGE = "15% \u0111\u00ea\u030990%";

   /**
    * Counts the parts between '&', each of which the screen draws on its own line; split drops
    * trailing empty parts.
    */
   private static int parts(String text) {
      return text.split("&").length;
   }

   @Test
   public void itemFactsComeFromTheRowsOfItsType() {
      Equipment weapon = Equipment.create((short)0, (short)0);
      Equipment box = Equipment.create((short)1, (short)5);
      Equipment gem = Equipment.create((short)2, (short)1);
      assertEquals(0, weapon.getKey());
      // A key is type << 12 | id: the box, type 1 id 5, gives 4096 + 5 = 4101.
      assertEquals(4101, box.getKey());
      assertEquals(2 << 12 | 1, gem.getKey());
      assertEquals(ItemData.equipmentTexts[0][0], weapon.getName());
      assertEquals(ItemData.type2Stats[1][6], gem.getPrice());
      assertEquals(ItemData.type2Stats[1][1], gem.getTier());
      assertEquals(ItemData.type2Stats[1][2], gem.getBaseValue(0));
      assertEquals(ItemData.type1Stats[5][1], box.getPrice());
      assertEquals(2, box.getTier());
      assertEquals(ItemData.type1Stats[5][0], box.getCategory());
      assertEquals(ItemData.equipmentStats[0][2], weapon.getBaseValue(0));
      // Type 0 gets its own copy of the bonuses, types 1 and 2 the shared row.
      assertArrayEquals(ItemData.equipmentBonuses[0], weapon.getStatBonuses());
      // A separate copy lets enhance scale the weapon's bonuses without changing the table row.
      assertNotSame(ItemData.equipmentBonuses[0], weapon.getStatBonuses());
      assertSame(ItemData.type2Bonuses[1], gem.getStatBonuses());
      // stats[4] starts at 1, and stats[5] is the cap that UpgradeTest sets the level to before
      // tryUpgrade returns 0.
      assertEquals(1, weapon.stats[4]);
      assertEquals(10, weapon.stats[5]);
      assertEquals(5, box.stats[5]);
      assertEquals(0, gem.stats[5]);
      // Items are equal by name.
      assertEquals(weapon, Equipment.create((short)0, (short)0));
      assertFalse(weapon.equals(gem));
      assertTrue(Equipment.sameName(gem, Equipment.create((short)2, (short)1)));
      // Type 3 has no table, so create falls back to a default name, price -1 and category 0.
      Equipment unknown = Equipment.create((short)3, (short)0);
      assertEquals("V\u00f4 danh", unknown.getName());
      assertEquals(-1, unknown.getPrice());
      assertEquals(0, unknown.getCategory());
   }

   @Test
   public void describeShowsAnItemShortAndDetailed() {
      Equipment weapon = Equipment.create((short)0, (short)0);
      String plain = weapon.describe(false);
      assertTrue(plain.startsWith(weapon.getName()));
      assertTrue(plain.endsWith(ItemData.equipmentTexts[0][1]));
      String detailed = weapon.describe(true);
      // The detailed text puts the description and then the attack bonus of 30 in their own '&'
      // parts.
      assertTrue(detailed.indexOf("&" + ItemData.equipmentTexts[0][1] + "&T\u00e2\u0301n c\u00f4ng+30&") > 0);
      weapon.enhance(0);
      String enhanced = weapon.describe(true);
      // The percent and at least one line of the weapon's effect.
      assertTrue(enhanced.indexOf(weapon.stats[7] + "%") > 0);
      assertTrue(parts(enhanced) >= parts(detailed) + 2);
      assertTrue(weapon.describe(false).indexOf(String.valueOf(weapon.stats[7])) > 0);
      assertEquals("", Equipment.create((short)2, (short)0).describe(true));
   }

   @Test
   public void describeOfABoxListsItsPoolAndRange() {
      Equipment box = Equipment.create((short)1, (short)5);
      Equipment[] pool = Equipment.buildPool((byte)0);
      String plain = box.describe(false);
      String detailed = box.describe(true);
      // Pool 0 takes ids {1, 3} of type 0, {0} of type 1 and {0, 3} of type 2 from ItemData, so 2
      // + 1 + 2 = 5 items.
      assertEquals(5, pool.length);
      for(int i = 0; i < pool.length; ++i) {
         assertTrue(plain.indexOf("  " + pool[i].getName()) > 0);
         assertTrue(detailed.indexOf("& " + pool[i].getName()) >= 0);
      }

      assertTrue(plain.indexOf(RANGE) > 0);
      assertTrue(detailed.indexOf(RANGE + "&") > 0);
      // Without '&', the short form stays one screen paragraph.
      assertEquals(-1, plain.indexOf('&'));
   }

   @Test
   public void enhanceScalesEveryBonusButLuck() {
      for(int n = 0; n < 50; ++n) {
         Equipment charm = Equipment.create((short)0, (short)4);
         Equipment weapon = Equipment.create((short)0, (short)0);
         charm.enhance(3);
         weapon.enhance(3);
         int roll = charm.stats[7];
         // enhance(3) puts the roll in stats[7], here from 10 to 64.
         assertTrue(roll >= 10 && roll < 65);
         // Non-luck bonuses scale by (roll + 100) / 100 in integer arithmetic: roll 40 gives 10 *
         // 140 / 100 = 14, while the charm's luck bonus stays 2.
         assertEquals(10 * (roll + 100) / 100, charm.bonuses[0]);
         assertEquals(2, charm.bonuses[7]);
         assertEquals(0, charm.stats[9]);
         // The weapon's attack of 30 scales the same way: roll 20 gives 30 * 120 / 100 = 36.
         assertEquals(30 * (weapon.stats[7] + 100) / 100, weapon.bonuses[4]);
         assertTrue(weapon.stats[8] >= 0 && weapon.stats[8] < 4);
         assertEquals(20, weapon.stats[9]);
         assertEquals(11, weapon.stats[10]);
      }
   }
}
