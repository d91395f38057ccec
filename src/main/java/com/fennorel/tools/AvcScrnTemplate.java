/*
 * Defines template aspect types and split-screen subtypes, each with an explicit int code, and
 * answers how many windows a subtype or mode shows. Window counts come from the TM_Number table,
 * keyed by subtype value. A mode is first mapped to its subtype through AvcScrnMode.Type_mode, so
 * a mode only gets a count if both tables list its subtype.
 */
package com.fennorel.tools;

public class AvcScrnTemplate
{

    public AvcScrnTemplate()
    {
    }

    public enum TM_Type
    {
        TM_TYPE_NONE(-1),

        TM_TYPE_4X3(0),

        TM_TYPE_16X9(1);

        private final int value;

        TM_Type(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Codes do not follow declaration order: TM_SUBTYPE_0_NONE is -1, TM_SUBTYPE_2_PIC_IN_PIC is
     * 12 and TVWALL_TYPE_TEST is 100. For that reason, lookups compare getValue and never use
     * ordinal.
     */
    public enum TM_Subtype
    {
        TM_SUBTYPE_0_NONE(-1),

        TM_SUBTYPE_1_1X1(0),

        TM_SUBTYPE_2_1X2_SPACE(1),

        TM_SUBTYPE_2_1X2_FULL(2),

        TM_SUBTYPE_3_L1_R2(3),

        TM_SUBTYPE_4_2X2(4),

        TM_SUBTYPE_4_L1_R3(5),

        TM_SUBTYPE_6_LT1_RD5(6),

        TM_SUBTYPE_8_LT1_RD7(7),

        TM_SUBTYPE_9_3X3(8),

        TM_SUBTYPE_10_T2_B2X4(9),

        TM_SUBTYPE_13_IN1_RD12(10),

        TM_SUBTYPE_16_4X4(11),

        TM_SUBTYPE_2_PIC_IN_PIC(12),

        TM_SUBTYPE_4_B1_T3(13),

        TM_SUBTYPE_5_L1_R4(14),

        TM_SUBTYPE_5_B1_T4(15),

        TM_SUBTYPE_6_T2_B4(16),

        TM_SUBTYPE_7_L2X2_R3(17),

        TM_SUBTYPE_10_LT1_RD9(18),

        TM_SUBTYPE_12_3X4(19),

        TM_SUBTYPE_24_LT1_RD5_X4(20),

        TM_SUBTYPE_25_5X5(21),

        TM_SUBTYPE_36_6X6(22),

        TVWALL_TYPE_TEST(100);

        private final int value;

        TM_Subtype(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }

        /**
         * Scans by value. An unknown value leaves pos at 0 and returns TM_SUBTYPE_0_NONE.
         */
        public static TM_Subtype convert(int value)
        {
            TM_Subtype[] type = TM_Subtype.class.getEnumConstants();
            int pos = 0;
            for (int i = 0; i < type.length; i++)
            {
                if (type[i].getValue() == value)
                {
                    pos = i;
                    break;
                }
            }

            return type[pos];
        }
    }

    /**
     * Has one row per subtype that has a mode. Subtypes absent here, such as TM_SUBTYPE_7_L2X2_R3,
     * get a count of 0.
     */
    public static int[][] TM_Number = {
            // 前一个是 ＴＭ_Ｓｕｂｔｙｐｅ, 后一个是它的窗口个数
            { TM_Subtype.TM_SUBTYPE_1_1X1.getValue(), 1 },

            { TM_Subtype.TM_SUBTYPE_2_PIC_IN_PIC.getValue(), 2 },

            { TM_Subtype.TM_SUBTYPE_2_1X2_SPACE.getValue(), 2 },

            { TM_Subtype.TM_SUBTYPE_2_1X2_FULL.getValue(), 2 },

            { TM_Subtype.TM_SUBTYPE_4_2X2.getValue(), 4 },

            { TM_Subtype.TM_SUBTYPE_4_L1_R3.getValue(), 4 },

            { TM_Subtype.TM_SUBTYPE_4_B1_T3.getValue(), 4 },

            { TM_Subtype.TM_SUBTYPE_12_3X4.getValue(), 12 },

            { TM_Subtype.TM_SUBTYPE_10_T2_B2X4.getValue(), 10 },

            { TM_Subtype.TM_SUBTYPE_13_IN1_RD12.getValue(), 13 },

            { TM_Subtype.TM_SUBTYPE_5_L1_R4.getValue(), 5 },

            { TM_Subtype.TM_SUBTYPE_5_B1_T4.getValue(), 5 },

            { TM_Subtype.TM_SUBTYPE_6_LT1_RD5.getValue(), 6 },

            { TM_Subtype.TM_SUBTYPE_6_T2_B4.getValue(), 6 },

            { TM_Subtype.TM_SUBTYPE_8_LT1_RD7.getValue(), 8 },

            { TM_Subtype.TM_SUBTYPE_9_3X3.getValue(), 9 },

            { TM_Subtype.TM_SUBTYPE_16_4X4.getValue(), 16 },

            { TM_Subtype.TM_SUBTYPE_25_5X5.getValue(), 25 },

            { TM_Subtype.TM_SUBTYPE_36_6X6.getValue(), 36 } };

    /**
     * Works in two steps. For example, Mode_4_L1_R3 maps to TM_SUBTYPE_4_L1_R3 (value 5), and the
     * TM_Number row for 5 gives 4.
     */
    public static int getWinNumFormMode(AvcScrnMode mode)
    {
        TM_Subtype type = AvcScrnMode.convertFromMode(mode);
        return getWinNumFromType(type);
    }

    public static int getWinNumFromType(TM_Subtype type)
    {
        // Stays 0 when the subtype has no row, which includes TM_SUBTYPE_0_NONE.
        int count = 0;
        final int length = TM_Number.length;
        for (int i = 0; i < length; i++)
        {
            if (type.getValue() == TM_Number[i][0])
            {
                count = TM_Number[i][1];
                break;
            }
        }

        return count;
    }

}
