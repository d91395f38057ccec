/*
 * Lists the split-screen modes. Each mode carries an int equal to its declaration position, from 0
 * to 18. The Type_mode table maps modes to and from TM_Subtype. Lookups scan that table by one
 * column and return the other. Subtype-to-mode results come from indexing the constant array with
 * the stored mode value.
 */
package com.fennorel.tools;

import com.fennorel.tools.AvcScrnTemplate.TM_Subtype;

public enum AvcScrnMode
{
    Mode_1_1X1(0),

    Mode_2_P_P(1),

    Mode_2_1X2_SPACE(2),

    Mode_2_1X2_FULL(3),

    Mode_4_2X2(4),

    Mode_4_L1_R3(5),

    Mode_4_B1_T3(6),

    Mode_12_3X4(7),

    Mode_10_T2_B2X4(8),

    Mode_13_IN1_RD12(9),

    Mode_5_L1_R4(10),

    Mode_5_B1_T4(11),

    Mode_6_LT1_RD5(12),

    Mode_6_T2_B4(13),

    Mode_8_LT1_RD7(14),

    Mode_9_3X3(15),

    Mode_16_4X4(16),

    Mode_25_5X5(17),

    Mode_36_6X6(18);

    private final int value;

    AvcScrnMode(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Indexes the constant array directly, which only works because each value equals its
     * position. A value outside 0 to 18 throws ArrayIndexOutOfBoundsException.
     */
    public static AvcScrnMode convert(int value)
    {
        AvcScrnMode[] result = AvcScrnMode.class.getEnumConstants();
        return result[value];
    }

    /**
     * Has one row for each of the 19 modes. Subtypes that are not listed, such as
     * TM_SUBTYPE_3_L1_R2, have no mode.
     */
    public static int[][] Type_mode = {
            // 前一个是 ＴＭ_Ｓｕｂｔｙｐｅ, 后一个是现在的分屏模式
            { TM_Subtype.TM_SUBTYPE_1_1X1.getValue(), Mode_1_1X1.getValue() },

            { TM_Subtype.TM_SUBTYPE_2_PIC_IN_PIC.getValue(), Mode_2_P_P.getValue() },

            { TM_Subtype.TM_SUBTYPE_2_1X2_SPACE.getValue(), Mode_2_1X2_SPACE.getValue() },

            { TM_Subtype.TM_SUBTYPE_2_1X2_FULL.getValue(), Mode_2_1X2_FULL.getValue() },

            { TM_Subtype.TM_SUBTYPE_4_2X2.getValue(), Mode_4_2X2.getValue() },

            { TM_Subtype.TM_SUBTYPE_4_L1_R3.getValue(), Mode_4_L1_R3.getValue() },

            { TM_Subtype.TM_SUBTYPE_4_B1_T3.getValue(), Mode_4_B1_T3.getValue() },

            { TM_Subtype.TM_SUBTYPE_12_3X4.getValue(), Mode_12_3X4.getValue() },

            { TM_Subtype.TM_SUBTYPE_10_T2_B2X4.getValue(), Mode_10_T2_B2X4.getValue() },

            { TM_Subtype.TM_SUBTYPE_13_IN1_RD12.getValue(), Mode_13_IN1_RD12.getValue() },

            { TM_Subtype.TM_SUBTYPE_5_L1_R4.getValue(), Mode_5_L1_R4.getValue() },

            { TM_Subtype.TM_SUBTYPE_5_B1_T4.getValue(), Mode_5_B1_T4.getValue() },

            { TM_Subtype.TM_SUBTYPE_6_LT1_RD5.getValue(), Mode_6_LT1_RD5.getValue() },

            { TM_Subtype.TM_SUBTYPE_6_T2_B4.getValue(), Mode_6_T2_B4.getValue() },

            { TM_Subtype.TM_SUBTYPE_8_LT1_RD7.getValue(), Mode_8_LT1_RD7.getValue() },

            { TM_Subtype.TM_SUBTYPE_9_3X3.getValue(), Mode_9_3X3.getValue() },

            { TM_Subtype.TM_SUBTYPE_16_4X4.getValue(), Mode_16_4X4.getValue() },

            { TM_Subtype.TM_SUBTYPE_25_5X5.getValue(), Mode_25_5X5.getValue() },

            { TM_Subtype.TM_SUBTYPE_36_6X6.getValue(), Mode_36_6X6.getValue() } };

    /**
     * pos starts at 0, so an unlisted subtype falls back to row 0 and yields Mode_1_1X1. For
     * TM_SUBTYPE_2_PIC_IN_PIC (value 12), row 1 matches, and Type_mode[1][1] is 1, giving
     * Mode_2_P_P.
     */
    public static AvcScrnMode converFromType(TM_Subtype type)
    {
        AvcScrnMode[] result = AvcScrnMode.class.getEnumConstants();
        int pos = 0;
        for (int i = 0; i < Type_mode.length; i++)
        {
            if (Type_mode[i][0] == type.getValue())
            {
                pos = i;
                break;
            }
        }

        return result[Type_mode[pos][1]];
    }

    /**
     * Every mode has a row, so the scan always matches. For example, Mode_4_B1_T3 (6) matches row
     * 6, whose subtype value 13 becomes TM_SUBTYPE_4_B1_T3 through TM_Subtype.convert.
     */
    public static TM_Subtype convertFromMode(AvcScrnMode mode)
    {
        int pos = 0;
        for (int i = 0; i < Type_mode.length; i++)
        {
            if (Type_mode[i][1] == mode.getValue())
            {
                pos = i;
                break;
            }
        }

        return TM_Subtype.convert(Type_mode[pos][0]);
    }

}
