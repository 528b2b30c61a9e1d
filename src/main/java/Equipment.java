/*
 * Models one item instance as two short arrays: stats carries the type (slot 0), the table id
 * (slot 1), a packed key (slot 3), the current and maximum level (slots 4 and 5), a flag in slot 6
 * and enhancement data in slots 7 to 10, while bonuses carries per-stat values. Most getters
 * switch on stats[0] and read the matching ItemData table row for types 0, 1 and 2. create and
 * buildPool build instances, and describe and getInfo turn them into '&'-separated text. enhance
 * and tryUpgrade change the instance, and tryUpgrade uses up a tier-4 material that
 * findMatchingItem locates in GameState.inventories[0] by comparing it with getKind.
 */
import java.util.Enumeration;

public final class Equipment {
   /**
    * Slot meanings come from their use in this class: 0 is the type, 1 the id, 3 the key, 4 and 5
    * the level and its cap, 6 gates inventory recalculation in tryUpgrade, and 7 to 10 hold
    * enhancement data from enhance.
    */
   public short[] stats = new short[13];
   /**
    * Twelve per-stat values indexed in parallel with statNames. create copies the table row into
    * this array for types 0 and 1, so enhance and tryUpgrade change only this instance.
    */
   public short[] bonuses = new short[12];
   /**
    * Indexed in parallel with bonuses. buildBonusText matches the entry at index 10 by string
    * equality to decide whether to add '%', so editing that text changes the output.
    */
   private String[] statNames = new String[]{"Gia\u0301 tri\u0323 cu\u00f4\u0323c s\u00f4\u0301ng ", "Gia\u0301 tri\u0323 cu\u00f4\u0323c s\u00f4\u0301ng ", " Gia\u0301 tri\u0323 v\u00e2\u0323t ly\u0301 ", "Gia\u0301 tri\u0323 t\u00f4\u0301i \u0111a", "T\u00e2\u0301n c\u00f4ng", "Pho\u0300ng thu\u0309", "N\u0103ng l\u01b0\u01a1\u0323ng", "Gia\u0301 tri\u0323 may m\u0103\u0301n", "L\u01a1\u0300i khuy\u00ean ", "T\u00e2\u0301n c\u00f4ng", "Pho\u0300ng thu\u0309 t\u00f4\u0309ng th\u00ea\u0309 ", "N\u00e2ng c\u00e2\u0301p kinh nghi\u00ea\u0323m"};
   /**
    * Row i is {minimum, spread} for enhance, which computes ranges[i][0] +
    * RandomUtil.nextInt(ranges[i][1]). describe prints minimum and minimum+spread, e.g. row 1
    * gives 15 and 90. The six rows mean valid indices are 0..5.
    */
   private static final int[][] ranges = new int[][]{{15, 75}, {15, 75}, {10, 65}, {10, 55}, {10, 45}, {10, 35}};
   /**
    * kindNames, kindStatNames and slotNames each hold five entries and are indexed by getKind, which
    * only yields 0..4.
    */
   private static String[] kindNames = new String[]{"\u0110a\u0301 t\u00e2\u0301n c\u00f4ng", "\u0110a\u0301 pho\u0300ng thu\u0309", "\u0110a\u0301 n\u0103ng l\u01b0\u01a1\u0323ng", "Ta\u0300i sa\u0309n", "Ti\u00ea\u0300n may m\u0103\u0301n"};
   private static String[] kindStatNames = new String[]{"T\u00e2\u0301n c\u00f4ng", "Pho\u0300ng thu\u0309", "C\u00e2\u0301p n\u0103ng l\u01b0\u01a1\u0323ng", "N\u00e2ng c\u00e2\u0301p", "Gia\u0301 tri\u0323 may m\u0103\u0301n"};
   private static String[] slotNames = new String[]{"T\u00e2\u0301n c\u00f4ng+10%", "Pho\u0300ng thu\u0309+5", "N\u0103ng l\u01b0\u01a1\u0323ng+1%", "Vu\u0309 khi\u0301 n\u00e2ng 1 c\u00e2\u0301p", "May m\u0103\u0301n+1"};
   public static final String[] descriptions = new String[]{"Ca\u0301c thi\u00ea\u0301t bi\u0323 \u0111\u01b0\u01a1\u0323c \u0111\u00ea\u0309 phi\u0301a tr\u00ean, ba\u0323n kh\u00f4ng th\u00ea\u0309 n\u00e2ng c\u00e2\u0301p.", "Kh\u00f4ng \u0111u\u0309 kim c\u01b0\u01a1ng.", "\u0110a\u0303 n\u00e2ng c\u00e2\u0301p tha\u0300nh c\u00f4ng !"};

   public final short getType() {
      return this.stats[0];
   }

   public final short getId() {
      return this.stats[1];
   }

   /**
    * Column 0 of the type's text row. Any type outside 0..2 gets a fixed fallback name. equals,
    * sameName and the pool listing in describe all depend on this result.
    */
   public final String getName() {
      StringBuffer name = new StringBuffer();
      switch(this.stats[0]) {
         case 0:
            name.append(ItemData.equipmentTexts[this.stats[1]][0]);
            break;
         case 1:
            name.append(ItemData.type1Texts[this.stats[1]][0]);
            break;
         case 2:
            name.append(ItemData.type2Texts[this.stats[1]][0]);
            break;
         default:
            name.append("V\u00f4 danh");
      }

      return name.toString();
   }

   /**
    * Column 1 of the same text rows that getName reads, with its own fallback for unknown types.
    */
   private String getDescription() {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentTexts[this.stats[1]][1];
         case 1:
            return ItemData.type1Texts[this.stats[1]][1];
         case 2:
            return ItemData.type2Texts[this.stats[1]][1];
         default:
            return "Kh\u00f4ng co\u0301 m\u00f4 ta\u0309";
      }
   }

   /**
    * For type 0, a positive instance bonus takes priority over the table default, so values scaled
    * by enhance or tryUpgrade are shown. Every other type reads type1Bonuses. Each listed stat is
    * emitted as name, '+', value and a closing '&'. For example, bonuses[4]=12 produces
    * statNames[4]+"+12&". The output does not depend on detailed.
    */
   private String buildBonusText(boolean detailed) {
      StringBuffer sb = new StringBuffer();

      for(int i = 0; i < this.statNames.length; ++i) {
         short value;
         if (this.stats[0] == 0) {
            if (this.bonuses[i] > 0) {
               value = this.bonuses[i];
            } else {
               value = ItemData.equipmentBonuses[this.stats[1]][i];
            }
         } else {
            value = ItemData.type1Bonuses[this.stats[1]][i];
         }

         // A stat appears only when this id lies within equipmentBonuses, the equipmentBonuses row
         // has a positive default at i, and the chosen value is positive. For non-equipment types
         // the equipmentBonuses row is therefore looked up by the same id.
         if (this.stats[1] < ItemData.equipmentBonuses.length && ItemData.equipmentBonuses[this.stats[1]][i] > 0 && value > 0) {
            sb.append(this.statNames[i]).append("+").append(value);
            if (this.statNames[i].equals("Pho\u0300ng thu\u0309 t\u00f4\u0309ng th\u00ea\u0309 ")) {
               sb.append("%");
            }

            sb.append("&");
         }
      }

      return sb.toString();
   }

   /**
    * Column 2 of the text row. For type 1 items, describe, getInfo, tryUpgrade and
    * findMatchingItem parse it as an integer, so it must hold digits there, or Integer.parseInt
    * throws.
    */
   public final String getValueText() {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentTexts[this.stats[1]][2];
         case 1:
            return ItemData.type1Texts[this.stats[1]][2];
         case 2:
            return ItemData.type2Texts[this.stats[1]][2];
         default:
            return "Kh\u00f4ng co\u0301 m\u00f4 ta\u0309";
      }
   }

   /**
    * Type 2 reads column 6 of its stats row, while types 0 and 1 read column 1. Unknown types
    * yield -1.
    */
   public final short getPrice() {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentStats[this.stats[1]][1];
         case 1:
            return ItemData.type1Stats[this.stats[1]][1];
         case 2:
            return ItemData.type2Stats[this.stats[1]][6];
         default:
            return -1;
      }
   }

   /**
    * Column 3 for types 0 and 1 but column 1 for type 2. getKind, describe and findMatchingItem
    * branch on this value, and unknown types yield -1.
    */
   public final short getTier() {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentStats[this.stats[1]][3];
         case 1:
            return ItemData.type1Stats[this.stats[1]][3];
         case 2:
            return ItemData.type2Stats[this.stats[1]][1];
         default:
            return -1;
      }
   }

   /**
    * Column 0 of the type's stats row. Type 3 has no table of its own here and reports 0, and any
    * other unknown type reports -1.
    */
   public final short getCategory() {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentStats[this.stats[1]][0];
         case 1:
            return ItemData.type1Stats[this.stats[1]][0];
         case 2:
            return ItemData.type2Stats[this.stats[1]][0];
         case 3:
            return 0;
         default:
            return -1;
      }
   }

   /**
    * Equality is decided by display name alone, so two items with different types or ids but the
    * same name compare equal.
    */
   public final boolean equals(Object o) {
      if (!(o instanceof Equipment)) {
         return false;
      } else {
         return this == o || this.getName().equals(((Equipment)o).getName());
      }
   }

   /**
    * The result comes from column 2 of the type's stats row, whatever i is. describe passes 2.
    */
   public final short getBaseValue(int i) {
      switch(this.stats[0]) {
         case 0:
            return ItemData.equipmentStats[this.stats[1]][2];
         case 1:
            return ItemData.type1Stats[this.stats[1]][2];
         case 2:
            return ItemData.type2Stats[this.stats[1]][2];
         default:
            return -1;
      }
   }

   /**
    * For type 0 this returns the instance's own array, so writes through it change this item.
    * Types 1 and 2 get the shared table row instead, and unknown types get null.
    */
   public final short[] getStatBonuses() {
      switch(this.stats[0]) {
         case 0:
            return this.bonuses;
         case 1:
            return ItemData.type1Bonuses[this.stats[1]];
         case 2:
            return ItemData.type2Bonuses[this.stats[1]];
         default:
            return null;
      }
   }

   /**
    * Types 0 and 1 copy their table bonuses and start at level 1, with a cap of 10 for type 0 and
    * 5 for type 1. Type 2 keeps zeroed bonuses and levels. For example, type 1 with id 5 gives the
    * key 1<<12 | 5 = 4101, the value later passed to removeItem.
    */
   public static Equipment create(short type, short id) {
      Equipment item = new Equipment();
      item.stats[0] = type;
      item.stats[1] = id;
      // Key: type in the high bits, id in the low 12 bits
      item.stats[3] = (short)(type << 12 | id);
      if (item.stats[0] == 0) {
         System.arraycopy(ItemData.equipmentBonuses[item.stats[1]], 0, item.bonuses, 0, item.bonuses.length);
         item.stats[4] = 1;
         item.stats[5] = 10;
      } else if (item.stats[0] == 1) {
         System.arraycopy(ItemData.type1Bonuses[item.stats[1]], 0, item.bonuses, 0, item.bonuses.length);
         item.stats[4] = 1;
         item.stats[5] = 5;
      }

      return item;
   }

   public final short getKey() {
      return this.stats[3];
   }

   public static final boolean sameName(Equipment a, Equipment b) {
      return a.getName().equals(b.getName());
   }

   /**
    * poolId selects one row from each of the three id tables. The result lists type 0 items first,
    * then type 1, then type 2. Counts of 2, 1 and 0 would give an array of length 3.
    */
   public static final Equipment[] buildPool(byte poolId) {
      int type0Count = ItemData.type0Ids[poolId].length;
      int type1Count = ItemData.type1Ids[poolId].length;
      int type2Count = ItemData.type2Ids[poolId].length;
      Equipment[] result = new Equipment[type0Count + type1Count + type2Count];
      int idx = 0;

    for(int x = 0; x < type0Count; ++x) {
       result[idx++] = create((short) 0, ItemData.type0Ids[poolId][x]);
    }

    for(int x = 0; x < type1Count; ++x) {
       result[idx++] = create((short) 1, ItemData.type1Ids[poolId][x]);
    }

    for(int x = 0; x < type2Count; ++x) {
       result[idx++] = create((short) 2, ItemData.type2Ids[poolId][x]);
    }

      return result;
   }

   /**
    * detailed output separates parts with '&' and compact output uses spaces. Type 0 shows
    * getBaseValue(2), and when stats[7] is nonzero it also shows that percentage. If the equipment
    * tier is 0, it adds the effect chosen by stats[8], which takes values 0..3. Type 1 branches on
    * getTier, and every other type returns an empty string.
    */
   final String describe(boolean detailed) {
      StringBuffer sb = new StringBuffer();
      switch(this.stats[0]) {
         case 0:
            if (detailed) {
               sb.append("y\u00eau c\u00e2\u0300u c\u00e2\u0301p \u0111\u00f4\u0323 ");
               sb.append(this.getBaseValue(2));
               if (this.stats[7] != 0) {
                  sb.append("&ca\u0301c ti\u0301nh n\u0103ng b\u00f4\u0309 sung \u0111\u01b0\u01a1\u0323c th\u00eam va\u0300o t\u00e2\u0301c ca\u0309 ca\u0301c ");
                  sb.append(this.stats[7]);
                  sb.append("%");
                  if (ItemData.equipmentStats[this.stats[1]][3] == 0) {
                     switch(this.stats[8]) {
                        case 0:
                           sb.append("&th\u00eam ti\u0301nh n\u0103ng cho\u0301ng m\u0103\u0323t, la\u0300m \u0111\u00f4\u0301i ph\u01b0\u01a1ng bi\u0323 cho\u0301ng m\u0103\u0323t trong m\u00f4\u0323t khoa\u0309n th\u01a1\u0300i gian, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("%");
                           break;
                        case 1:
                           sb.append("&t\u0103ng th\u00eam vu\u0323 n\u00f4\u0309 l\u01a1\u0301n, la\u0300m thi\u00ea\u0323t ha\u0323i \u0111\u00f4\u0301i ph\u01b0\u01a1ng ngay l\u00e2\u0323p t\u01b0\u0301c, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("&t\u00e2\u0301c ca\u0309 ca\u0301c nguy\u00ean nh\u00e2n ");
                           // The figure shown is twice the attack bonus, e.g. bonuses[4]=40 prints
                           // 80.
                           sb.append(this.bonuses[4] << 1);
                           sb.append("Thi\u00ea\u0323t ha\u0323i.");
                           break;
                        case 2:
                           sb.append("&b\u00f4\u0309 sung ti\u0301nh n\u0103ng hu\u0301t ma\u0301u cu\u0309a ma ca\u0300 r\u00f4\u0300ng, la\u0300m t\u0103ng gia\u0301 tri\u0323 cu\u00f4\u0323c s\u00f4\u0301ng, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("&thi\u00ea\u0323t ha\u0323i g\u00e2\u0301p \u0111\u00f4i:");
                           // The percentage applied to the attack bonus with integer division,
                           // e.g. 200*30/100 = 60.
                           sb.append(this.bonuses[4] * this.stats[7] / 100);
                           break;
                        case 3:
                           sb.append("&b\u00f4\u0309 sung ti\u0301nh n\u0103ng sa\u0301t th\u01b0\u01a1ng cao, la\u0300m \u0111\u00f4\u0301i ph\u01b0\u01a1ng tro\u0323ng th\u01b0\u01a1ng n\u0103\u0323ng, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("&thi\u00ea\u0323t ha\u0323i g\u00e2\u0301p \u0111\u00f4i:");
                           sb.append(this.bonuses[4] * this.stats[7] / 100);
                     }
                  }
               }

               sb.append("&");
               sb.append(this.getDescription());
               sb.append("&");
               sb.append(this.buildBonusText(true));
            } else {
               sb.append(this.getName());
               sb.append("  y\u00eau c\u00e2\u0300u c\u00e2\u0301p \u0111\u00f4\u0323 ");
               sb.append(this.getBaseValue(2));
               if (this.stats[7] != 0) {
                  sb.append("Ti\u0301nh n\u0103ng b\u00f4\u0309 sung \u0111\u01b0\u01a1\u0323c th\u00eam va\u0300o t\u00e2\u0301c ca\u0309 ca\u0301c ");
                  sb.append(this.stats[7]);
                  sb.append("%");
                  if (ItemData.equipmentStats[this.stats[1]][3] == 0) {
                     switch(this.stats[8]) {
                        case 0:
                           sb.append("Th\u00eam ch\u01b0\u0301c n\u0103ng cho\u0301ng m\u0103\u0323t, la\u0300m \u0111\u00f4\u0301i ph\u01b0\u01a1ng bi\u0323 cho\u0301ng m\u0103\u0323t, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("%");
                           break;
                        case 1:
                           sb.append(" T\u0103ng th\u00eam ca\u0301c vu\u0323 n\u00f4\u0309, la\u0300m thi\u00ea\u0323t ha\u0323i \u0111\u00f4\u0301i ph\u01b0\u01a1ng ngay t\u01b0\u0301c kh\u0103\u0301c, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("  Nguy\u00ean nh\u00e2n");
                           sb.append(this.bonuses[4] << 1);
                           sb.append("Thi\u00ea\u0323t ha\u0323i.");
                           break;
                        case 2:
                           sb.append("  Th\u00eam ch\u01b0\u0301c n\u0103ng hu\u0301t ma\u0301u, m\u00f4\u0323t c\u01a1 h\u00f4\u0323i \u0111\u00ea\u0309 t\u0103ng gia\u0301 tri\u0323 cu\u00f4\u0323c s\u00f4\u0301ng cu\u0309a mi\u0300nh, xa\u0301t xu\u00e2\u0301t :");
                           sb.append(this.stats[7]);
                           break;
                        case 3:
                           sb.append("B\u00f4\u0309 sung ti\u0301nh n\u0103ng t\u00e2\u0301n c\u00f4ng cao, la\u0300m \u0111\u00f4\u0301i ph\u01b0\u01a1ng li\u00ean tu\u0323c bi\u0323 th\u01b0\u01a1ng, xa\u0301c su\u00e2\u0301t:");
                           sb.append(this.stats[7]);
                           sb.append("Thi\u00ea\u0323t ha\u0323i:");
                           sb.append(this.bonuses[4] * this.stats[7] / 100);
                     }
                  }
               }

               sb.append(" ");
               sb.append(this.getDescription());
            }
            break;
         case 1:
            // Tiers 1 and 4 show the name and description. Tier 2 treats the value text as both a
            // pool id and a ranges row, and lists every pool item's name plus the range. For
            // example, value text "1" prints 15 and 90. Other tiers show only the name and
            // description.
            switch(this.getTier()) {
               case 1:
               case 4:
                  sb.append(this.getName());
                  sb.append("  ");
                  sb.append(this.getDescription());
                  return sb.toString();
               case 2:
                  if (detailed) {
                     sb.append("& Ha\u0303y m\u01a1\u0309 ng\u00e2\u0303u nhi\u00ean ca\u0301c ho\u0300m \u0111\u00ea\u0309 nh\u00e2\u0323n:");
                     // The value text must parse to a number that is valid for both the ItemData
                     // id tables and ranges (0..5). Otherwise a NumberFormatException or
                     // ArrayIndexOutOfBoundsException propagates.
                     Equipment[] pool = buildPool((byte)Integer.parseInt(this.getValueText()));

                     for(int k = 0; k < pool.length; ++k) {
                        sb.append("& ");
                        sb.append(pool[k].getName());
                     }

                     sb.append("& va\u0300, t\u00e2\u0301c ca\u0309 ca\u0301c thu\u00f4\u0323c ti\u0301nh \u0111\u01b0\u01a1\u0323c c\u00f4\u0323ng th\u00eam ");
                     sb.append(ranges[Integer.parseInt(this.getValueText())][0]);
                     sb.append("% \u0111\u00ea\u0309");
                     sb.append(ranges[Integer.parseInt(this.getValueText())][0] + ranges[Integer.parseInt(this.getValueText())][1]);
                     sb.append("%");
                     sb.append("&");
                     sb.append(this.getDescription());
                     sb.append("&");
                     sb.append(this.buildBonusText(true));
                     return sb.toString();
                  }

                  sb.append("M\u01a1\u0309 gia\u0301 tri\u0323 ng\u00e2\u0309u nhi\u00ean \u0111\u00ea\u0309 nh\u00e2\u0323n \u0111\u01b0\u01a1\u0323c:");
                  Equipment[] pool = buildPool((byte)Integer.parseInt(this.getValueText()));

                  for(int k = 0; k < pool.length; ++k) {
                     sb.append("  ");
                     sb.append(pool[k].getName());
                  }

                  sb.append("  va\u0300, t\u00e2\u0301c ca\u0309 ca\u0301c thu\u00f4\u0323c ti\u0301nh c\u00f4\u0323ng th\u00eam ");
                  sb.append(ranges[Integer.parseInt(this.getValueText())][0]);
                  sb.append("% \u0111\u00ea\u0309");
                  sb.append(ranges[Integer.parseInt(this.getValueText())][0] + ranges[Integer.parseInt(this.getValueText())][1]);
                  sb.append("%");
                  sb.append(" ");
                  sb.append(this.getDescription());
                  return sb.toString();
               default:
                  sb.append("  ");
                  sb.append(this.getName());
                  if (detailed) {
                     sb.append("&");
                  } else {
                     sb.append(" ");
                  }

                  sb.append(this.getDescription());
                  return sb.toString();
            }
      }

      return sb.toString();
   }

   /**
    * i selects the ranges row and must be 0..5. Every bonus except index 7 is multiplied by
    * (bonus+100)/100 using integer arithmetic. For example, bonus 20 turns bonuses[4]=50 into
    * 50*120/100 = 60. The equipmentStats row is read with stats[1] whatever the type, so the id
    * must be valid in that table.
    */
   public final void enhance(int i) {
      int bonus = ranges[i][0] + RandomUtil.nextInt(ranges[i][1]);

      for(int j = 0; j < this.bonuses.length; ++j) {
         if (j != 7) {
            // The cast back to short truncates if the scaled value exceeds the short range.
            this.bonuses[j] = (short)(this.bonuses[j] * (bonus + 100) / 100);
         }
      }

      this.stats[7] = (short)bonus;
      // Only tier-0 equipment receives an effect index from RandomUtil.nextInt(4), which describe
      // switches on, plus two values derived from i. For example, i=3 stores 10+2*5 = 20 in
      // stats[9] and 5+2*3 = 11 in stats[10].
      if (ItemData.equipmentStats[this.stats[1]][3] == 0) {
         this.stats[8] = (short)RandomUtil.nextInt(4);
         this.stats[9] = (short)(10 + (i - 1) * 5);
         this.stats[10] = (short)(5 + (i - 1) * 3);
      }

   }

   /**
    * Scans the values of inventory 0's itemTable in the order keys() yields them. It returns the
    * first tier-4 item whose value text parses to this item's kind, or null if none matches. Empty
    * or null value text is skipped, but non-numeric text throws.
    */
   private Equipment findMatchingItem() {
      Enumeration e = GameState.inventories[0].itemTable.keys();

      while(e.hasMoreElements()) {
         Equipment item = (Equipment)GameState.inventories[0].itemTable.get(e.nextElement());
         if (item.getTier() == 4) {
            String valText = item.getValueText();
            if (valText != null && !"".equals(valText)) {
               int kind = Integer.parseInt(valText);
               if (kind == this.getKind()) {
                  return item;
               }
            }
         }
      }

      return null;
   }

   /**
    * Counts copies of the matching material through inventory 0. If no such item exists, the count
    * is 0.
    */
   private int countOwned() {
      Equipment m = this.findMatchingItem();
      return m == null ? 0 : GameState.inventories[0].countItem(m);
   }

   public final String getSlotLabel() {
      int kind = this.getKind();
      // Indexed by getKind, so it covers the five kinds that slotNames lists.
      return slotNames[kind];
   }

   /**
    * Type 1 always maps to kind 3. Otherwise tier 0 gives 0, tiers 1 and 2 give 1, tier 3 gives 2
    * and tier 4 gives 4. Any other tier, including the -1 of unknown types, falls through to 0.
    */
   public final int getKind() {
      int kind = 0;
      if (this.stats[0] == 1) {
         kind = 3;
      } else {
         switch(this.getTier()) {
            case 0:
               kind = 0;
               break;
            case 1:
            case 2:
               kind = 1;
               break;
            case 3:
               kind = 2;
               break;
            case 4:
               kind = 4;
         }
      }

      return kind;
   }

   /**
    * Builds three segments: the owned material count, the level progress and the current stat.
    * Progress uses the parsed value text for kind 3 and stats[4]-1 otherwise, shown over
    * stats[5]-1, so a fresh type 0 item shows 0/9. The stat is bonuses 4, 5, 6 or 7 by kind, or
    * the value text plus one for kind 3.
    */
   public final String getInfo() {
      String text = "";
      int kind = this.getKind();
      text += "Co\u0301 " + kindNames[kind] + this.countOwned() + " l\u00e2\u0300n&";
      text += "Co\u0301 \u0111a\u0301 kha\u0309m" + (kind == 3 ? Integer.parseInt(this.getValueText()) : this.stats[4] - 1) + "/" + (this.stats[5] - 1) + " l\u00e2\u0300n&";
      text += "Hi\u00ea\u0323n ta\u0323i " + kindStatNames[kind] + " nh\u01b0 ";
      switch(kind) {
         case 0:
            text += this.bonuses[4];
            break;
         case 1:
            text += this.bonuses[5];
            break;
         case 2:
            text += this.bonuses[6];
            break;
         case 3:
            text += (Integer.parseInt(this.getValueText()) + 1) + " c\u00e2\u0301p ";
            break;
         case 4:
            text += this.bonuses[7];
      }

      return text;
   }

   // Returns 0 when already at the maximum level, 1 when the required item is missing, 2 on success.
   public final int tryUpgrade() {
      // Type 1 items track their level in the value text against the cap stats[5]-1, which is 4
      // after create.
      if (this.stats[0] == 1) {
         if (Integer.parseInt(this.getValueText()) >= this.stats[5] - 1) {
            return 0;
         } else if (this.countOwned() == 0) {
            return 1;
         } else {
            // Upgrading a type 1 item replaces it. One copy is removed by key and an item with the
            // next id is added, so the table must keep the next level at id+1.
            GameState.inventories[0].removeItem(this.stats[3], 1);
            Equipment m = create((short)1, (short)(this.stats[1] + 1));
            GameState.inventories[0].addItem(m, false);
            // The material is looked up again after the inventory has changed. It is non-null here
            // because countOwned was checked above.
            m = this.findMatchingItem();
            GameState.inventories[0].removeItem(m.stats[3], 1);
            return 2;
         }
      } else if (this.stats[4] >= this.stats[5]) {
         return 0;
      } else if (this.countOwned() == 0) {
         return 1;
      } else {
         // The level is raised before the stat change, so stats[4] never passes stats[5] given the
         // guard above.
         ++this.stats[4];
         GameState.inventories[0].refresh();
         switch(this.getKind()) {
            case 0:
               // Integer tenth, e.g. 45 becomes 49. A value below 10 does not grow.
               this.bonuses[4] += this.bonuses[4] / 10;
               // stats[6]==1 triggers recalculation so the inventory reflects the new value. Other
               // values skip it.
               if (this.stats[6] == 1) {
                  GameState.inventories[0].recalculate((byte)1);
               }
               break;
            case 1:
               this.bonuses[5] += 5;
               if (this.stats[6] == 1) {
                  GameState.inventories[0].recalculate((byte)1);
               }
               break;
            case 2:
               ++this.bonuses[6];
               if (this.stats[6] == 1) {
                  GameState.inventories[0].recalculate((byte)1);
               }
               break;
            case 3:
            // getKind yields 3 only for type 1, which returns earlier. This branch prints a fixed
            // message and still falls through to consuming the material below.
            default:
               System.out.println("N\u00e2ng c\u00e2\u0301p trang thi\u00ea\u0301t bi\u0323 kh\u00f4ng bi\u0300nh th\u01b0\u01a1\u0300ng, ha\u0303y ki\u00ea\u0309m tra.");
               break;
            case 4:
               ++this.bonuses[7];
               if (this.stats[6] == 1) {
                  GameState.inventories[0].recalculate((byte)1);
               }
         }

         // Exactly one material copy is consumed per successful upgrade. countOwned having been
         // nonzero guarantees that m is found.
         Equipment m = this.findMatchingItem();
         GameState.inventories[0].removeItem(m.stats[3], 1);
         return 2;
      }
   }
}
