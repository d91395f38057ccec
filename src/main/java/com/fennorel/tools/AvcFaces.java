/*
 * Maps face codes to face numbers, and face numbers to drawable ids, through two parallel arrays.
 */
package com.fennorel.tools;

import com.avcon.module.R;

/**
 * The face table. A face code is "/" and two letters; "/" alone is no face, and no code is a
 * prefix of another, because the views try the shortest candidate first.
 */
public class AvcFaces
{
    /**
     * Entry i here and entry i of FACE_RES describe the same face, so both arrays must keep the
     * same order and length.
     */
    private static final String[] FACE_STR = { "/xy", "/ku", "/nu", "/zz" };

    private static final int[]    FACE_RES = { R.drawable.face_xy, R.drawable.face_ku,
            R.drawable.face_nu, R.drawable.face_zz };

    /**
     * Returns the face number of the code, or -1 when it is no face.
     */
    public static int getFace(String faceStr)
    {
        for (int i = 0; i < FACE_STR.length; i++)
        {
            if (FACE_STR[i].equals(faceStr))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the drawable resource id of a face number.
     */
    public static int getFace(int faceNo)
    {
        // faceNo must be 0 to 3; the -1 that getFace(String) returns for a non-face throws
        // ArrayIndexOutOfBoundsException here.
        return FACE_RES[faceNo];
    }

    public static String getFaceStr(int faceNo)
    {
        return FACE_STR[faceNo];
    }
}
