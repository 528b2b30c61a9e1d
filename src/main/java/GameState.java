/**
 * The game's inventories; inventory 0 is the player's bag.
 */
public final class GameState {
   public static Inventory[] inventories = new Inventory[]{new Inventory()};

   // A new game: one of each equipment item with the weapon worn, the upgradable item at level 0,
   // a box, and gems for some kinds (none for energy or luck).
   static {
      Inventory bag = inventories[0];
      for(short id = 0; id < ItemData.equipmentStats.length; ++id) {
         bag.addItem(Equipment.create((short)0, id), id == 0);
      }

      bag.addItem(Equipment.create((short)1, (short)0), false);
      bag.addItem(Equipment.create((short)1, (short)5), false);
      short[] gems = new short[]{0, 0, 1, 1, 3};
      for(int i = 0; i < gems.length; ++i) {
         bag.addItem(Equipment.create((short)2, gems[i]), false);
      }
   }
}
