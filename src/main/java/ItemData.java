/**
 * The game's item tables, one row per item id of each type. Equipment reads them by type and id.
 */
public final class ItemData {
   private static final String JADE = "Ngo\u0323c b\u00f4\u0323i t\u0103ng kinh nghi\u00ea\u0323m nh\u00e2\u0323n \u0111\u01b0\u01a1\u0323c.";

   // Type 0, the equipment: {name, description, value text}.
   public static final String[][] equipmentTexts = new String[][]{
      {"Ki\u00ea\u0301m s\u0103\u0301t", "Thanh ki\u00ea\u0301m re\u0300n t\u01b0\u0300 s\u0103\u0301t, t\u0103ng s\u01b0\u0301c t\u00e2\u0301n c\u00f4ng.", ""},
      {"Mu\u0303 da", "Mu\u0303 la\u0300m b\u0103\u0300ng da thu\u0301, t\u0103ng pho\u0300ng thu\u0309.", ""},
      {"A\u0301o gia\u0301p \u0111\u00f4\u0300ng", "A\u0301o gia\u0301p n\u0103\u0323ng b\u0103\u0300ng \u0111\u00f4\u0300ng, t\u0103ng pho\u0300ng thu\u0309.", ""},
      {"Nh\u00e2\u0303n n\u0103ng l\u01b0\u01a1\u0323ng", "Chi\u00ea\u0301c nh\u00e2\u0303n ch\u01b0\u0301a n\u0103ng l\u01b0\u01a1\u0323ng huy\u00ea\u0300n bi\u0301.", ""},
      {"Bu\u0300a may m\u0103\u0301n", "La\u0301 bu\u0300a \u0111em la\u0323i may m\u0103\u0301n cho ng\u01b0\u01a1\u0300i \u0111eo.", ""}};
   // {category, price, required level, tier}
   public static final short[][] equipmentStats = new short[][]{{1, 100, 1, 0}, {2, 80, 2, 1}, {3, 150, 5, 2}, {4, 200, 8, 3}, {5, 250, 10, 4}};
   // Twelve values in the order of Equipment.statNames.
   public static final short[][] equipmentBonuses = new short[][]{
      {0, 0, 0, 0, 30, 0, 0, 0, 0, 0, 0, 0},
      {0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0},
      {20, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0},
      {0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0},
      {10, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}};

   // Type 1: ids 0 to 4 are the levels of one upgradable item (value text = level), id 5 a box
   // whose value text is its pool.
   public static final String[][] type1Texts = new String[][]{
      {"Ngo\u0323c b\u00f4\u0323i c\u00e2\u0301p 1", JADE, "0"},
      {"Ngo\u0323c b\u00f4\u0323i c\u00e2\u0301p 2", JADE, "1"},
      {"Ngo\u0323c b\u00f4\u0323i c\u00e2\u0301p 3", JADE, "2"},
      {"Ngo\u0323c b\u00f4\u0323i c\u00e2\u0301p 4", JADE, "3"},
      {"Ngo\u0323c b\u00f4\u0323i c\u00e2\u0301p 5", JADE, "4"},
      {"Ho\u0300m ba\u0301u v\u00e2\u0323t", "M\u01a1\u0309 ho\u0300m \u0111\u00ea\u0309 nh\u00e2\u0323n v\u00e2\u0323t ph\u00e2\u0309m.", "0"}};
   // {category, price, required level, tier}
   public static final short[][] type1Stats = new short[][]{{6, 300, 1, 3}, {6, 600, 1, 3}, {6, 900, 1, 3}, {6, 1200, 1, 3}, {6, 1500, 1, 3}, {7, 500, 1, 2}};
   public static final short[][] type1Bonuses = new short[][]{
      {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5},
      {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10},
      {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 15},
      {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 20},
      {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 25},
      new short[12]};

   // Type 2, the gems: the value text is the kind (Equipment.getKind) that each upgrades.
   public static final String[][] type2Texts = new String[][]{
      {"\u0110a\u0301 t\u00e2\u0301n c\u00f4ng", "Du\u0300ng \u0111\u00ea\u0309 n\u00e2ng c\u00e2\u0301p vu\u0303 khi\u0301.", "0"},
      {"\u0110a\u0301 pho\u0300ng thu\u0309", "Du\u0300ng \u0111\u00ea\u0309 n\u00e2ng c\u00e2\u0301p gia\u0301p.", "1"},
      {"\u0110a\u0301 n\u0103ng l\u01b0\u01a1\u0323ng", "Du\u0300ng \u0111\u00ea\u0309 n\u00e2ng c\u00e2\u0301p nh\u00e2\u0303n.", "2"},
      {"Ta\u0300i sa\u0309n", "Du\u0300ng \u0111\u00ea\u0309 n\u00e2ng c\u00e2\u0301p ngo\u0323c b\u00f4\u0323i.", "3"},
      {"Ti\u00ea\u0300n may m\u0103\u0301n", "Du\u0300ng \u0111\u00ea\u0309 n\u00e2ng c\u00e2\u0301p bu\u0300a may m\u0103\u0301n.", "4"}};
   // {category, tier, base value, 0, 0, 0, price}
   public static final short[][] type2Stats = new short[][]{{8, 4, 1, 0, 0, 0, 50}, {8, 4, 1, 0, 0, 0, 50}, {8, 4, 1, 0, 0, 0, 60}, {8, 4, 1, 0, 0, 0, 80}, {8, 4, 1, 0, 0, 0, 100}};
   public static final short[][] type2Bonuses = new short[][]{new short[12], new short[12], new short[12], new short[12], new short[12]};

   // Per pool id, the ids of each type that Equipment.buildPool builds.
   public static final short[][] type0Ids = new short[][]{{1, 3}};
   public static final short[][] type1Ids = new short[][]{{0}};
   public static final short[][] type2Ids = new short[][]{{0, 3}};
}
