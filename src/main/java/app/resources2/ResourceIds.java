/*
 * Provides fixed lists of integer ids, one int array per styled view, plus int constants that give
 * the position of one id inside one of those arrays. A reader picks an array STYLEABLE_n and reads
 * STYLEABLE_n[STYLEABLE_n_INDEX_m]. For example, STYLEABLE_11[STYLEABLE_11_INDEX_3] yields
 * 2130968924. There is no logic, and the only state is the array contents, which are set once when
 * the class loads, so no call order applies. Index constants exist for only some arrays, and for
 * some of those they cover only some positions.
 */
package app.resources2;

/**
 * Attribute id arrays for styled views, and positions of single attributes within them.
 * Each STYLEABLE_n_INDEX_m is the position m of an attribute within STYLEABLE_n.
 */
public final class ResourceIds {
    /**
     * Each index constant's value equals its own suffix m. Every one of them, checked against its
     * array below, is smaller than that array's length, so STYLEABLE_n[STYLEABLE_n_INDEX_m] stays
     * in bounds. These are static final ints with literal values, so Java inlines them into every
     * class that uses them at compile time. Changing a value here without recompiling those users
     * leaves them reading the old position. STYLEABLE_11 holds eight ids, so INDEX_0 to INDEX_7
     * name all of its positions.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_11_INDEX_7 = 7;
    /**
     * STYLEABLE_13 has exactly two entries. INDEX_0 selects 2130969173 and INDEX_1 selects
     * 2130969174, so both of its positions are named.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    /**
     * STYLEABLE_19 holds seven ids, and INDEX_0 through INDEX_6 cover all of them. For example,
     * INDEX_6 is its last element, 2130969610.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;
    /**
     * STYLEABLE_20 has nine entries, but its named positions start at 1. Position 0, which holds
     * 16843065, has no constant here. INDEX_1 selects 2130969017 and INDEX_8, the last position,
     * selects 2130969592.
     */
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_20_INDEX_3 = 3;
    public static final int STYLEABLE_20_INDEX_4 = 4;
    public static final int STYLEABLE_20_INDEX_5 = 5;
    public static final int STYLEABLE_20_INDEX_6 = 6;
    public static final int STYLEABLE_20_INDEX_7 = 7;
    public static final int STYLEABLE_20_INDEX_8 = 8;
    /**
     * STYLEABLE_22 has one element, 2130969065, so INDEX_0 is its only valid position. Any other
     * index on that array throws ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_22_INDEX_0 = 0;
    /**
     * STYLEABLE_23 holds 18 ids, but its constants stop at INDEX_16, which selects 2130969390.
     * Position 17 holds 2130969393 and has no named constant.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    /**
     * Of the 13 positions in STYLEABLE_25, only position 3 is named. It selects 2130968715, the
     * fourth element of that array.
     */
    public static final int STYLEABLE_25_INDEX_3 = 3;
    /**
     * STYLEABLE_26 holds 42 ids, and its constants cover positions 0 to 41 except 38. So INDEX_37
     * selects 2130969390, INDEX_39 selects 2130969400, and the unnamed position 38 holds
     * 2130969393. Because the run has a hole, a constant's number cannot be inferred by counting
     * constants; always match it to the array position.
     */
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * STYLEABLE_27 holds seven ids, and INDEX_0 to INDEX_6 name each one. Its ids 2130969387 and
     * 2130969407 sit at positions 4 and 6. STYLEABLE_69 holds the same two ids at positions 1 and
     * 2.
     */
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    /**
     * STYLEABLE_29 has two entries and STYLEABLE_30 has three, and each of their positions is
     * named. STYLEABLE_30_INDEX_1 selects 2130969222, which is also the single element of
     * STYLEABLE_97.
     */
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * STYLEABLE_31 holds 20 ids, so INDEX_0 to INDEX_19 name every position. INDEX_19 selects its
     * last element, 2130969576.
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_9 = 9;
    public static final int STYLEABLE_31_INDEX_10 = 10;
    public static final int STYLEABLE_31_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_13 = 13;
    public static final int STYLEABLE_31_INDEX_14 = 14;
    public static final int STYLEABLE_31_INDEX_15 = 15;
    public static final int STYLEABLE_31_INDEX_16 = 16;
    public static final int STYLEABLE_31_INDEX_17 = 17;
    public static final int STYLEABLE_31_INDEX_18 = 18;
    public static final int STYLEABLE_31_INDEX_19 = 19;
    /**
     * STYLEABLE_32 has two ids, 2130969103 and 2130969104, at positions 0 and 1.
     */
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_1 = 1;
    /**
     * STYLEABLE_44 holds 2130968664 at position 0. STYLEABLE_46 holds only that same id, so
     * STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 yield the same id, read from two different
     * arrays.
     */
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_1 = 1;
    /**
     * STYLEABLE_45 holds 17 ids. Positions 13 and 14, holding 2130969390 and 2130969393, have no
     * constant, while INDEX_15 and INDEX_16 select 2130969400 and 2130969606. Its INDEX_4 selects
     * 2130968924, the same id that STYLEABLE_11_INDEX_3 selects. A constant is only meaningful for
     * its own array and cannot be swapped between arrays that share an id.
     */
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    public static final int STYLEABLE_45_INDEX_2 = 2;
    public static final int STYLEABLE_45_INDEX_3 = 3;
    public static final int STYLEABLE_45_INDEX_4 = 4;
    public static final int STYLEABLE_45_INDEX_5 = 5;
    public static final int STYLEABLE_45_INDEX_6 = 6;
    public static final int STYLEABLE_45_INDEX_7 = 7;
    public static final int STYLEABLE_45_INDEX_8 = 8;
    public static final int STYLEABLE_45_INDEX_9 = 9;
    public static final int STYLEABLE_45_INDEX_10 = 10;
    public static final int STYLEABLE_45_INDEX_11 = 11;
    public static final int STYLEABLE_45_INDEX_12 = 12;
    public static final int STYLEABLE_45_INDEX_15 = 15;
    public static final int STYLEABLE_45_INDEX_16 = 16;
    /**
     * STYLEABLE_46 is a single-element array, so position 0 is its only valid position.
     */
    public static final int STYLEABLE_46_INDEX_0 = 0;
    /**
     * STYLEABLE_47 has four entries, but only positions 1 and 2 are named, selecting 2130969079
     * and 2130969180. Positions 0 and 3, holding 2130969030 and 2130969611, have no constants.
     */
    public static final int STYLEABLE_47_INDEX_1 = 1;
    public static final int STYLEABLE_47_INDEX_2 = 2;
    /**
     * STYLEABLE_50 holds three ids, and each is named: INDEX_2 selects 2130969004, after two ids
     * from the lower numeric band.
     */
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_50_INDEX_2 = 2;
    /**
     * STYLEABLE_63 and STYLEABLE_65 are fully named. Their two and four positions respectively are
     * all covered, so none is reachable only by a bare number.
     */
    public static final int STYLEABLE_63_INDEX_0 = 0;
    public static final int STYLEABLE_63_INDEX_1 = 1;
    public static final int STYLEABLE_65_INDEX_0 = 0;
    public static final int STYLEABLE_65_INDEX_1 = 1;
    public static final int STYLEABLE_65_INDEX_2 = 2;
    public static final int STYLEABLE_65_INDEX_3 = 3;
    /**
     * STYLEABLE_67 holds only 16843296. The same id also appears in STYLEABLE_103, at position 2.
     */
    public static final int STYLEABLE_67_INDEX_0 = 0;
    /**
     * STYLEABLE_68 holds 21 ids, and positions 17 and 18 have no constant. INDEX_9 selects
     * 2130968924. INDEX_19 and INDEX_20 select 2130969440 and 2130969441, the same ids found at
     * positions 10 and 11 of STYLEABLE_72.
     */
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_68_INDEX_20 = 20;
    /**
     * STYLEABLE_69 has three ids and all are named. INDEX_0 selects 2130968731, and INDEX_1 and
     * INDEX_2 select ids that STYLEABLE_27 stores at positions 4 and 6.
     */
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    /**
     * STYLEABLE_70 holds ten ids, and neither position 0 (16843277) nor position 5 (2130969291)
     * has a constant. INDEX_4 selects 2130968888 and INDEX_6 selects 2130969355. The constants
     * skip 5 because the position is unnamed, not because the ids are adjacent.
     */
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_3 = 3;
    public static final int STYLEABLE_70_INDEX_4 = 4;
    public static final int STYLEABLE_70_INDEX_6 = 6;
    public static final int STYLEABLE_70_INDEX_7 = 7;
    public static final int STYLEABLE_70_INDEX_8 = 8;
    public static final int STYLEABLE_70_INDEX_9 = 9;
    /**
     * STYLEABLE_71 holds ten ids, and INDEX_0 to INDEX_9 name all of them. The first four come
     * from the lower numeric band.
     */
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    /**
     * STYLEABLE_72 holds 12 ids. Positions 7, 8 and 9, holding 2130969390, 2130969393 and
     * 2130969434, have no constant. INDEX_6 selects 2130969369, and INDEX_10 and INDEX_11 select
     * the last two elements.
     */
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_72_INDEX_3 = 3;
    public static final int STYLEABLE_72_INDEX_4 = 4;
    public static final int STYLEABLE_72_INDEX_5 = 5;
    public static final int STYLEABLE_72_INDEX_6 = 6;
    public static final int STYLEABLE_72_INDEX_10 = 10;
    public static final int STYLEABLE_72_INDEX_11 = 11;
    /**
     * STYLEABLE_73 and STYLEABLE_74 hold the same two ids in the same order. So their INDEX_0 and
     * INDEX_1 constants select equal values, but from two separate array objects.
     */
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    /**
     * STYLEABLE_75 holds 2130969390 and 2130969393. Several larger arrays here carry that same
     * pair at unnamed positions.
     */
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;
    /**
     * STYLEABLE_76 and STYLEABLE_77 share their ids at positions 1 and 2 (16844159 and 2130969179)
     * but differ at position 0. INDEX_0 therefore yields 16843958 in one and 16842804 in the
     * other.
     */
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;
    /**
     * STYLEABLE_79 has three ids, 2130969285, 2130969445 and 2130969564, and all three positions
     * are named.
     */
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_79_INDEX_2 = 2;
    /**
     * STYLEABLE_89 holds 11 ids, and INDEX_0 to INDEX_10 name every one. INDEX_1 selects
     * 2130968924, which other arrays store at positions 3, 4, 6 and 9.
     */
    public static final int STYLEABLE_89_INDEX_0 = 0;
    public static final int STYLEABLE_89_INDEX_1 = 1;
    public static final int STYLEABLE_89_INDEX_2 = 2;
    public static final int STYLEABLE_89_INDEX_3 = 3;
    public static final int STYLEABLE_89_INDEX_4 = 4;
    public static final int STYLEABLE_89_INDEX_5 = 5;
    public static final int STYLEABLE_89_INDEX_6 = 6;
    public static final int STYLEABLE_89_INDEX_7 = 7;
    public static final int STYLEABLE_89_INDEX_8 = 8;
    public static final int STYLEABLE_89_INDEX_9 = 9;
    public static final int STYLEABLE_89_INDEX_10 = 10;
    /**
     * STYLEABLE_91 holds 23 ids, but its constants stop at INDEX_20, which selects 2130969238.
     * Positions 21 and 22 hold 2130969390 and 2130969393 and are unnamed.
     */
    public static final int STYLEABLE_91_INDEX_0 = 0;
    public static final int STYLEABLE_91_INDEX_1 = 1;
    public static final int STYLEABLE_91_INDEX_2 = 2;
    public static final int STYLEABLE_91_INDEX_3 = 3;
    public static final int STYLEABLE_91_INDEX_4 = 4;
    public static final int STYLEABLE_91_INDEX_5 = 5;
    public static final int STYLEABLE_91_INDEX_6 = 6;
    public static final int STYLEABLE_91_INDEX_7 = 7;
    public static final int STYLEABLE_91_INDEX_8 = 8;
    public static final int STYLEABLE_91_INDEX_9 = 9;
    public static final int STYLEABLE_91_INDEX_10 = 10;
    public static final int STYLEABLE_91_INDEX_11 = 11;
    public static final int STYLEABLE_91_INDEX_12 = 12;
    public static final int STYLEABLE_91_INDEX_13 = 13;
    public static final int STYLEABLE_91_INDEX_14 = 14;
    public static final int STYLEABLE_91_INDEX_15 = 15;
    public static final int STYLEABLE_91_INDEX_16 = 16;
    public static final int STYLEABLE_91_INDEX_17 = 17;
    public static final int STYLEABLE_91_INDEX_18 = 18;
    public static final int STYLEABLE_91_INDEX_19 = 19;
    public static final int STYLEABLE_91_INDEX_20 = 20;
    /**
     * STYLEABLE_97 holds only 2130969222, so INDEX_0 is its only valid position.
     */
    public static final int STYLEABLE_97_INDEX_0 = 0;
    /**
     * STYLEABLE_104 holds ten ids, and all are named. INDEX_5 selects 2130968861, because the
     * array goes from 2130968859 straight to 2130968861. Positions count elements, not steps
     * between id values.
     */
    public static final int STYLEABLE_104_INDEX_0 = 0;
    public static final int STYLEABLE_104_INDEX_1 = 1;
    public static final int STYLEABLE_104_INDEX_2 = 2;
    public static final int STYLEABLE_104_INDEX_3 = 3;
    public static final int STYLEABLE_104_INDEX_4 = 4;
    public static final int STYLEABLE_104_INDEX_5 = 5;
    public static final int STYLEABLE_104_INDEX_6 = 6;
    public static final int STYLEABLE_104_INDEX_7 = 7;
    public static final int STYLEABLE_104_INDEX_8 = 8;
    public static final int STYLEABLE_104_INDEX_9 = 9;
    /**
     * STYLEABLE_108 holds eight ids, and each is named. INDEX_6 selects 2130968924 and INDEX_7
     * selects the last element, 2130969229.
     */
    public static final int STYLEABLE_108_INDEX_0 = 0;
    public static final int STYLEABLE_108_INDEX_1 = 1;
    public static final int STYLEABLE_108_INDEX_2 = 2;
    public static final int STYLEABLE_108_INDEX_3 = 3;
    public static final int STYLEABLE_108_INDEX_4 = 4;
    public static final int STYLEABLE_108_INDEX_5 = 5;
    public static final int STYLEABLE_108_INDEX_6 = 6;
    public static final int STYLEABLE_108_INDEX_7 = 7;
    /**
     * STYLEABLE_117 holds 26 ids that rise by one, except that 2130969480 is absent. So INDEX_22
     * selects 2130969479, INDEX_23 selects 2130969481, and INDEX_25 is the last element.
     */
    public static final int STYLEABLE_117_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_2 = 2;
    public static final int STYLEABLE_117_INDEX_3 = 3;
    public static final int STYLEABLE_117_INDEX_4 = 4;
    public static final int STYLEABLE_117_INDEX_5 = 5;
    public static final int STYLEABLE_117_INDEX_6 = 6;
    public static final int STYLEABLE_117_INDEX_7 = 7;
    public static final int STYLEABLE_117_INDEX_8 = 8;
    public static final int STYLEABLE_117_INDEX_9 = 9;
    public static final int STYLEABLE_117_INDEX_10 = 10;
    public static final int STYLEABLE_117_INDEX_11 = 11;
    public static final int STYLEABLE_117_INDEX_12 = 12;
    public static final int STYLEABLE_117_INDEX_13 = 13;
    public static final int STYLEABLE_117_INDEX_14 = 14;
    public static final int STYLEABLE_117_INDEX_15 = 15;
    public static final int STYLEABLE_117_INDEX_16 = 16;
    public static final int STYLEABLE_117_INDEX_17 = 17;
    public static final int STYLEABLE_117_INDEX_18 = 18;
    public static final int STYLEABLE_117_INDEX_19 = 19;
    public static final int STYLEABLE_117_INDEX_20 = 20;
    public static final int STYLEABLE_117_INDEX_21 = 21;
    public static final int STYLEABLE_117_INDEX_22 = 22;
    public static final int STYLEABLE_117_INDEX_23 = 23;
    public static final int STYLEABLE_117_INDEX_24 = 24;
    public static final int STYLEABLE_117_INDEX_25 = 25;
    /**
     * STYLEABLE_118 holds 16 ids. Positions 0 to 10 are named, then only 12 and 14: INDEX_12
     * selects 2130968992 and INDEX_14 selects 2130969489. Positions 11, 13 and 15 have no
     * constant.
     */
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    /**
     * STYLEABLE_119 has the single element 2130969522, so position 0 is its only valid position.
     */
    public static final int STYLEABLE_119_INDEX_0 = 0;
    /**
     * STYLEABLE_120, the longest array with constants, holds 65 ids. Positions 55 and 56, holding
     * 2130969390 and 2130969393, are unnamed. INDEX_54 selects 2130969339, INDEX_57 selects
     * 2130969426, and INDEX_64 selects the last element, 2130969451.
     */
    public static final int STYLEABLE_120_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_3 = 3;
    public static final int STYLEABLE_120_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_11 = 11;
    public static final int STYLEABLE_120_INDEX_12 = 12;
    public static final int STYLEABLE_120_INDEX_13 = 13;
    public static final int STYLEABLE_120_INDEX_14 = 14;
    public static final int STYLEABLE_120_INDEX_15 = 15;
    public static final int STYLEABLE_120_INDEX_16 = 16;
    public static final int STYLEABLE_120_INDEX_17 = 17;
    public static final int STYLEABLE_120_INDEX_18 = 18;
    public static final int STYLEABLE_120_INDEX_19 = 19;
    public static final int STYLEABLE_120_INDEX_20 = 20;
    public static final int STYLEABLE_120_INDEX_21 = 21;
    public static final int STYLEABLE_120_INDEX_22 = 22;
    public static final int STYLEABLE_120_INDEX_23 = 23;
    public static final int STYLEABLE_120_INDEX_24 = 24;
    public static final int STYLEABLE_120_INDEX_25 = 25;
    public static final int STYLEABLE_120_INDEX_26 = 26;
    public static final int STYLEABLE_120_INDEX_27 = 27;
    public static final int STYLEABLE_120_INDEX_28 = 28;
    public static final int STYLEABLE_120_INDEX_29 = 29;
    public static final int STYLEABLE_120_INDEX_30 = 30;
    public static final int STYLEABLE_120_INDEX_31 = 31;
    public static final int STYLEABLE_120_INDEX_32 = 32;
    public static final int STYLEABLE_120_INDEX_33 = 33;
    public static final int STYLEABLE_120_INDEX_34 = 34;
    public static final int STYLEABLE_120_INDEX_35 = 35;
    public static final int STYLEABLE_120_INDEX_36 = 36;
    public static final int STYLEABLE_120_INDEX_37 = 37;
    public static final int STYLEABLE_120_INDEX_38 = 38;
    public static final int STYLEABLE_120_INDEX_39 = 39;
    public static final int STYLEABLE_120_INDEX_40 = 40;
    public static final int STYLEABLE_120_INDEX_41 = 41;
    public static final int STYLEABLE_120_INDEX_42 = 42;
    public static final int STYLEABLE_120_INDEX_43 = 43;
    public static final int STYLEABLE_120_INDEX_44 = 44;
    public static final int STYLEABLE_120_INDEX_45 = 45;
    public static final int STYLEABLE_120_INDEX_46 = 46;
    public static final int STYLEABLE_120_INDEX_47 = 47;
    public static final int STYLEABLE_120_INDEX_48 = 48;
    public static final int STYLEABLE_120_INDEX_49 = 49;
    public static final int STYLEABLE_120_INDEX_50 = 50;
    public static final int STYLEABLE_120_INDEX_51 = 51;
    public static final int STYLEABLE_120_INDEX_52 = 52;
    public static final int STYLEABLE_120_INDEX_53 = 53;
    public static final int STYLEABLE_120_INDEX_54 = 54;
    public static final int STYLEABLE_120_INDEX_57 = 57;
    public static final int STYLEABLE_120_INDEX_58 = 58;
    public static final int STYLEABLE_120_INDEX_59 = 59;
    public static final int STYLEABLE_120_INDEX_60 = 60;
    public static final int STYLEABLE_120_INDEX_61 = 61;
    public static final int STYLEABLE_120_INDEX_62 = 62;
    public static final int STYLEABLE_120_INDEX_63 = 63;
    public static final int STYLEABLE_120_INDEX_64 = 64;
    /**
     * STYLEABLE_121 holds three ids, and all are named. INDEX_0 selects 16842804, which is also
     * element 0 of STYLEABLE_16, STYLEABLE_17, STYLEABLE_26, STYLEABLE_77 and STYLEABLE_123.
     */
    public static final int STYLEABLE_121_INDEX_0 = 0;
    public static final int STYLEABLE_121_INDEX_1 = 1;
    public static final int STYLEABLE_121_INDEX_2 = 2;
    /**
     * Declaring an array final fixes only the reference. Its elements stay writable, and every
     * reader shares the same array object, so a store into an element is seen by all users of it.
     * The ids fall in a lower band near 16.8 million and a higher band near 2.13 billion. The
     * largest, 2130969638, is below Integer.MAX_VALUE (2,147,483,647), so each id fits in an int
     * without turning negative. STYLEABLE_1 has no index constants, so its positions must be
     * counted by hand.
     */
    public static final int[] STYLEABLE_1 = {2130968644, 2130968651, 2130968652, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968881, 2130968898, 2130968899, 2130968924, 2130969012, 2130969020, 2130969027, 2130969028, 2130969032, 2130969052, 2130969070, 2130969197, 2130969286, 2130969335, 2130969343, 2130969344, 2130969444, 2130969448, 2130969563, 2130969575};
    /**
     * STYLEABLE_2 and STYLEABLE_3 each have one element, so position 0 is their only valid
     * position. STYLEABLE_3's id, 16843071, is also found inside larger arrays such as
     * STYLEABLE_25 and STYLEABLE_35.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * STYLEABLE_4 has length 0. A loop over it runs zero times, and reading any index, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4 = {};
    public static final int[] STYLEABLE_5 = {2130968644, 2130968651, 2130968782, 2130969012, 2130969448, 2130969575};
    public static final int[] STYLEABLE_6 = {2130968945, 2130969058};
    public static final int[] STYLEABLE_7 = {16842994, 2130968704, 2130968705, 2130969186, 2130969187, 2130969282, 2130969403, 2130969405};
    /**
     * STYLEABLE_8 and STYLEABLE_111 hold the same six ids in the same order. Arrays.equals reports
     * them equal, but == is false because they are separate objects, and a store into one does not
     * show up in the other.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130968924, 2130968946, 2130969176, 2130969177, 2130969438};
    public static final int[] STYLEABLE_12 = {2130969432, 2130969433, 2130969435, 2130969436};
    public static final int[] STYLEABLE_13 = {2130969173, 2130969174};
    public static final int[] STYLEABLE_14 = {16843033, 2130969423, 2130969561, 2130969562};
    public static final int[] STYLEABLE_15 = {16843074, 2130969557, 2130969558, 2130969559};
    public static final int[] STYLEABLE_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_17 = {16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130968915, 2130968970, 2130968992, 2130969001, 2130969094, 2130969179, 2130969489, 2130969524};
    /**
     * STYLEABLE_18 is a long array with no index constants. Anyone reading a single element from
     * it must count its position in this list directly.
     */
    public static final int[] STYLEABLE_18 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637, 2130968680, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708, 2130968730, 2130968739, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968803, 2130968804, 2130968811, 2130968853, 2130968895, 2130968896, 2130968897, 2130968900, 2130968902, 2130968917, 2130968919, 2130968921, 2130968922, 2130968923, 2130969027, 2130969045, 2130969182, 2130969183, 2130969184, 2130969185, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969312, 2130969313, 2130969314, 2130969334, 2130969336, 2130969354, 2130969356, 2130969357, 2130969358, 2130969383, 2130969384, 2130969385, 2130969386, 2130969415, 2130969416, 2130969455, 2130969500, 2130969502, 2130969503, 2130969504, 2130969506, 2130969507, 2130969508, 2130969509, 2130969518, 2130969519, 2130969577, 2130969578, 2130969579, 2130969580, 2130969612, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635};
    public static final int[] STYLEABLE_19 = {2130968645, 2130968655, 2130968657, 2130969029, 2130969231, 2130969292, 2130969610};
    public static final int[] STYLEABLE_20 = {16843065, 2130969017, 2130969053, 2130969243, 2130969396, 2130969398, 2130969587, 2130969590, 2130969592};
    public static final int[] STYLEABLE_21 = {2130968653, 2130968924, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969021, 2130969305, 2130969307, 2130969308};
    public static final int[] STYLEABLE_22 = {2130969065};
    public static final int[] STYLEABLE_23 = {16843039, 16843840, 2130968653, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969007, 2130969305, 2130969307, 2130969308, 2130969311, 2130969390, 2130969393};
    public static final int[] STYLEABLE_24 = {2130968623};
    public static final int[] STYLEABLE_25 = {16843071, 16843072, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968844, 2130968845, 2130968847, 2130968848, 2130968850};
    public static final int[] STYLEABLE_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968733, 2130968734, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968755, 2130968756, 2130968757, 2130968759, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968936, 2130969019, 2130969033, 2130969037, 2130969369, 2130969390, 2130969393, 2130969400, 2130969520, 2130969530};
    public static final int[] STYLEABLE_27 = {2130968732, 2130968751, 2130968752, 2130968753, 2130969387, 2130969406, 2130969407};
    public static final int[] STYLEABLE_28 = {2130969054, 2130969056, 2130969057};
    public static final int[] STYLEABLE_29 = {2130968771, 2130968774};
    public static final int[] STYLEABLE_30 = {2130968772, 2130969222, 2130969388};
    public static final int[] STYLEABLE_31 = {2130968786, 2130968787, 2130968851, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968957, 2130969003, 2130969234, 2130969378, 2130969380, 2130969439, 2130969563, 2130969565, 2130969566, 2130969576};
    public static final int[] STYLEABLE_32 = {2130969103, 2130969104};
    public static final int[] STYLEABLE_33 = {16843173, 16843551, 2130968624};
    public static final int[] STYLEABLE_34 = {16843015, 2130968702, 2130968709, 2130968710};
    /**
     * STYLEABLE_35, STYLEABLE_36, STYLEABLE_38 and STYLEABLE_60 share long runs of ids, but at
     * different offsets. For example, 2130968661 is at position 29 in STYLEABLE_35, 25 in
     * STYLEABLE_36 and 9 in STYLEABLE_60. A position found for one array cannot be reused for
     * another.
     */
    public static final int[] STYLEABLE_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968661, 2130968662, 2130968663, 2130968729, 2130968833, 2130968834, 2130968906, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969168, 2130969175, 2130969276, 2130969277, 2130969320, 2130969327, 2130969332, 2130969348, 2130969349, 2130969350, 2130969595, 2130969597, 2130969599, 2130969617};
    public static final int[] STYLEABLE_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968661, 2130968662, 2130968663, 2130968729, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968830, 2130968833, 2130968834, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969096, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969168, 2130969169, 2130969175};
    public static final int[] STYLEABLE_37 = {2130968836, 2130969331};
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968661, 2130968662, 2130968663, 2130968729, 2130968829, 2130968833, 2130968834, 2130968894, 2130968906, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969168, 2130969175, 2130969276, 2130969277, 2130969320, 2130969327, 2130969332, 2130969350, 2130969597, 2130969599};
    public static final int[] STYLEABLE_39 = {2130969088, 2130969437};
    public static final int[] STYLEABLE_40 = {16842931, 2130969099, 2130969100, 2130969101, 2130969154, 2130969166, 2130969167};
    public static final int[] STYLEABLE_41 = {2130968635, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968882, 2130968883, 2130968884, 2130969240};
    public static final int[] STYLEABLE_42 = {2130968633, 2130968634, 2130968659, 2130968789, 2130968911, 2130969006, 2130969414, 2130969539};
    public static final int[] STYLEABLE_43 = {2130968785, 2130968924, 2130968955, 2130969019, 2130969400, 2130969404};
    public static final int[] STYLEABLE_44 = {2130968664, 2130968665};
    public static final int[] STYLEABLE_45 = {16842766, 2130968653, 2130968654, 2130968679, 2130968924, 2130968936, 2130968963, 2130968964, 2130969019, 2130969031, 2130969233, 2130969341, 2130969369, 2130969390, 2130969393, 2130969400, 2130969606};
    public static final int[] STYLEABLE_46 = {2130968664};
    public static final int[] STYLEABLE_47 = {2130969030, 2130969079, 2130969180, 2130969611};
    public static final int[] STYLEABLE_48 = {2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999};
    public static final int[] STYLEABLE_49 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968991, 2130969000, 2130969001, 2130969002, 2130969604};
    public static final int[] STYLEABLE_50 = {16843017, 16843264, 2130969004};
    public static final int[] STYLEABLE_51 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_52 = {16843173, 16844052};
    public static final int[] STYLEABLE_53 = {2130968626, 2130968675, 2130968696, 2130968852, 2130968872, 2130969046, 2130969047, 2130969048, 2130969049, 2130969303, 2130969371, 2130969372, 2130969375, 2130969619};
    public static final int[] STYLEABLE_54 = {2130969305, 2130969307, 2130969308, 2130969311};
    /**
     * STYLEABLE_55, STYLEABLE_56 and STYLEABLE_58 look alike but differ near the end. STYLEABLE_56
     * and STYLEABLE_58 both have 21 ids, yet position 16 holds 2130969621 in STYLEABLE_56 and
     * 2130969620 in STYLEABLE_58.
     */
    public static final int[] STYLEABLE_55 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969005, 2130969276, 2130969278, 2130969595, 2130969597, 2130969599};
    public static final int[] STYLEABLE_56 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969005, 2130969276, 2130969278, 2130969597, 2130969599, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625};
    public static final int[] STYLEABLE_57 = {2130968874, 2130968906, 2130969005, 2130969086, 2130969278, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969408, 2130969597};
    public static final int[] STYLEABLE_58 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968874, 2130969005, 2130969276, 2130969278, 2130969597, 2130969599, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624};
    public static final int[] STYLEABLE_59 = {2130969005, 2130969278, 2130969279, 2130969280, 2130969294, 2130969296, 2130969297, 2130969601, 2130969602, 2130969603, 2130969614, 2130969615, 2130969616};
    public static final int[] STYLEABLE_60 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968729, 2130968833, 2130968834, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969168, 2130969175, 2130969232, 2130969236, 2130969242, 2130969246};
    public static final int[] STYLEABLE_61 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968899, 2130968901, 2130969237, 2130969399};
    public static final int[] STYLEABLE_62 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_63 = {2130969051, 2130969055};
    public static final int[] STYLEABLE_64 = {16843436, 16843437};
    public static final int[] STYLEABLE_65 = {2130968646, 2130968647, 2130968648, 2130968649};
    public static final int[] STYLEABLE_66 = {2130969199, 2130969200, 2130969201, 2130969202, 2130969203};
    public static final int[] STYLEABLE_67 = {16843296};
    public static final int[] STYLEABLE_68 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968860, 2130968924, 2130969032, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969369, 2130969390, 2130969393, 2130969440, 2130969441};
    public static final int[] STYLEABLE_69 = {2130968731, 2130969387, 2130969407};
    public static final int[] STYLEABLE_70 = {16843277, 2130968885, 2130968886, 2130968887, 2130968888, 2130969291, 2130969355, 2130969636, 2130969637, 2130969638};
    public static final int[] STYLEABLE_71 = {16843191, 16843192, 16843193, 16843194, 2130969063, 2130969072, 2130969073, 2130969080, 2130969081, 2130969085};
    public static final int[] STYLEABLE_72 = {16843237, 2130968714, 2130968733, 2130968735, 2130968736, 2130968737, 2130969369, 2130969390, 2130969393, 2130969434, 2130969440, 2130969441};
    /**
     * These two arrays have identical contents. See the matching index constants for STYLEABLE_73
     * and STYLEABLE_74 above.
     */
    public static final int[] STYLEABLE_73 = {2130968709, 2130969608};
    public static final int[] STYLEABLE_74 = {2130968709, 2130969608};
    public static final int[] STYLEABLE_75 = {2130969390, 2130969393};
    public static final int[] STYLEABLE_76 = {16843958, 16844159, 2130969179};
    public static final int[] STYLEABLE_77 = {16842804, 16844159, 2130969179};
    public static final int[] STYLEABLE_78 = {2130968773, 2130969087};
    public static final int[] STYLEABLE_79 = {2130969285, 2130969445, 2130969564};
    public static final int[] STYLEABLE_80 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_81 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968837, 2130969038, 2130969039, 2130969293, 2130969397, 2130969582};
    public static final int[] STYLEABLE_82 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969340, 2130969442};
    public static final int[] STYLEABLE_83 = {2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252};
    public static final int[] STYLEABLE_84 = {2130968627, 2130968628, 2130968906, 2130969275, 2130969277, 2130969320, 2130969348, 2130969349, 2130969350, 2130969597};
    public static final int[] STYLEABLE_85 = {2130969295, 2130969298};
    public static final int[] STYLEABLE_86 = {2130968631, 2130968873, 2130969096, 2130969253, 2130969276, 2130969401};
    public static final int[] STYLEABLE_87 = {2130968889, 2130969097};
    public static final int[] STYLEABLE_88 = {2130969485, 2130969486, 2130969487};
    public static final int[] STYLEABLE_89 = {2130968653, 2130968924, 2130969062, 2130969067, 2130969068, 2130969071, 2130969083, 2130969084, 2130969085, 2130969093, 2130969238};
    public static final int[] STYLEABLE_90 = {2130969011, 2130969239};
    public static final int[] STYLEABLE_91 = {16842964, 16842973, 16843039, 2130968924, 2130969011, 2130969062, 2130969064, 2130969066, 2130969067, 2130969068, 2130969069, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969082, 2130969085, 2130969238, 2130969390, 2130969393};
    public static final int[] STYLEABLE_92 = {2130968770, 2130969484};
    public static final int[] STYLEABLE_93 = {2130968636, 2130968903, 2130968904, 2130968905, 2130969178, 2130969228, 2130969235, 2130969281, 2130969289, 2130969300, 2130969370, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969583, 2130969584, 2130969585};
    public static final int[] STYLEABLE_94 = {16843126, 16843465, 2130969302};
    public static final int[] STYLEABLE_95 = {2130969431};
    public static final int[] STYLEABLE_96 = {16842972, 16843551, 2130969142, 2130969276, 2130969617};
    public static final int[] STYLEABLE_97 = {2130969222};
    public static final int[] STYLEABLE_98 = {2130969244, 2130969609};
    public static final int[] STYLEABLE_99 = {2130969304, 2130969310};
    public static final int[] STYLEABLE_100 = {16842948, 16842987, 16842993, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969098, 2130969368, 2130969413, 2130969424};
    public static final int[] STYLEABLE_101 = {2130969059};
    public static final int[] STYLEABLE_102 = {2130968671};
    public static final int[] STYLEABLE_103 = {16842970, 16843039, 16843296, 16843364, 2130968775, 2130968826, 2130968890, 2130969008, 2130969040, 2130969095, 2130969351, 2130969352, 2130969381, 2130969382, 2130969443, 2130969452, 2130969618};
    /**
     * This is the array that the STYLEABLE_104 constants index. Its ten elements line up one to
     * one with INDEX_0 through INDEX_9.
     */
    public static final int[] STYLEABLE_104 = {2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865};
    public static final int[] STYLEABLE_105 = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130969390, 2130969393, 2130969440, 2130969441};
    public static final int[] STYLEABLE_106 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969009, 2130969010, 2130969090, 2130969091, 2130969540, 2130969543, 2130969546, 2130969547, 2130969548, 2130969552, 2130969553, 2130969554, 2130969560, 2130969587, 2130969588, 2130969589, 2130969591};
    public static final int[] STYLEABLE_107 = {2130969410, 2130969411, 2130969412};
    public static final int[] STYLEABLE_108 = {16843039, 2130968612, 2130968629, 2130968650, 2130968653, 2130968654, 2130968924, 2130969229};
    public static final int[] STYLEABLE_109 = {16842930, 16843126, 16843131, 16843362, 2130969335};
    public static final int[] STYLEABLE_110 = {16842960, 2130968835};
    public static final int[] STYLEABLE_111 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_112 = {16843161};
    public static final int[] STYLEABLE_113 = {2130968891};
    public static final int[] STYLEABLE_114 = {16843044, 16843045, 16843074, 2130969402, 2130969417, 2130969453, 2130969454, 2130969456, 2130969549, 2130969550, 2130969551, 2130969586, 2130969593, 2130969594};
    public static final int[] STYLEABLE_115 = {2130969608};
    public static final int[] STYLEABLE_116 = {16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_117 = {2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969481, 2130969482, 2130969483};
    /**
     * This is the array that the STYLEABLE_118 constants index. Its first twelve elements come
     * from the lower band and its last four from the higher band.
     */
    public static final int[] STYLEABLE_118 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968992, 2130969001, 2130969489, 2130969524};
    public static final int[] STYLEABLE_119 = {2130969522};
    /**
     * This is the array that the STYLEABLE_120 constants index. It has 65 elements, so valid
     * positions run from 0 to 64.
     */
    public static final int[] STYLEABLE_120 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968947, 2130969013, 2130969014, 2130969015, 2130969016, 2130969023, 2130969024, 2130969025, 2130969026, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969328, 2130969329, 2130969330, 2130969337, 2130969338, 2130969339, 2130969390, 2130969393, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969449, 2130969450, 2130969451};
    public static final int[] STYLEABLE_121 = {16842804, 2130968934, 2130968935};
    /**
     * STYLEABLE_122 has no index constants, and several of its ids also appear in STYLEABLE_1 at
     * other positions.
     */
    public static final int[] STYLEABLE_122 = {16842927, 16843072, 2130968703, 2130968783, 2130968784, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130969197, 2130969198, 2130969230, 2130969238, 2130969283, 2130969284, 2130969335, 2130969444, 2130969446, 2130969447, 2130969563, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574};
    public static final int[] STYLEABLE_123 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653};
    public static final int[] STYLEABLE_124 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969595};
    public static final int[] STYLEABLE_125 = {16842960, 2130968643, 2130968831, 2130968832, 2130968920, 2130969097, 2130969273, 2130969320, 2130969425, 2130969596, 2130969598};
    public static final int[] STYLEABLE_126 = {2130968835, 2130969364, 2130969365, 2130969366, 2130969367};
    public static final int[] STYLEABLE_127 = {16842752, 16842970, 2130969306, 2130969309, 2130969537};
    public static final int[] STYLEABLE_128 = {16842964, 2130968653, 2130968654};
    public static final int[] STYLEABLE_129 = {16842948};
    /**
     * STYLEABLE_130 is the last array. It has three ids and no index constants, so position 2,
     * holding 16842995, is its highest valid index.
     */
    public static final int[] STYLEABLE_130 = {16842960, 16842994, 16842995};
}
