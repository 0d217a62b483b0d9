package com.startapp.a.a.e;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;

public abstract class d {
    public final c a = new c();

    // Decodes a bloom token into a bitset; returns null if the token is missing or cannot be read.
    public com.startapp.a.a.a.c a(String s) {
        if (s == null) {
            return null;
        } else {
            try {
                byte[] bBloom = a.a(s);
                if (null == bBloom) {
                    return null;
                } else {
                    DataInput dIn = a(bBloom);
                    return a(dIn);
                }
            } catch (Exception e) {
                if (e.getMessage() != null && e.getMessage().contains("HighPageCountException")) {
                    System.err.println("HighPageCountException (PLM-2573) " + e.getMessage() + ", bad bloom token: " + s);
                }
                return null;
            }

        }
    }

    // Fills the bitset's pages with up to nWords longs read from the input.
    public void a(DataInput dIn, com.startapp.a.a.a.c bitset, long nWords) throws IOException {
        int pageCount = bitset.c();

        for (int i = 0; i < pageCount; ++i) {
            long[] page = bitset.a(i);

            for (int word = 0; word < 4096; ++word) {
                // Once nWords is used up, every later page also breaks at its first word.
                if (nWords-- <= 0) {
                    break;
                }

                page[word] = dIn.readLong();
            }
        }
    }

    public DataInput a(byte[] input) {
        return new DataInputStream(new ByteArrayInputStream(input));
    }

    /**
     * Subclasses read whatever precedes the words, build the bitset, and return it.
     */
    public abstract com.startapp.a.a.a.c a(DataInput input) throws IOException;
}
