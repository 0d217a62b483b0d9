package com.startapp.a.a.a;

import java.io.Serializable;

// Bitset whose words are stored in pages of 4096 longs.
public class c implements Serializable {
    public final long[][] d;
    public final int f;
    public int e;

    /**
     * 300,000 bits needs 4688 words, which makes one full page plus a 592-word last page, so f =
     * 2.
     */
    public c(long bitCount) {
        this.e = d(bitCount);
        int pageRemainder = e % 4096;
        this.f = e / 4096 + (pageRemainder == 0 ? 0 : 1);
        // refuse sizes that would allocate too many pages
        if (f > 100)
            throw new RuntimeException("HighPageCountException pageCount = " + f);
        this.d = new long[f][];
        for (int i = 0; i < e / 4096; i++)
            d[i] = new long[4096];
        if (pageRemainder != 0)
            d[d.length - 1] = new long[pageRemainder];
    }

    // Sets the bit at the given index.
    public void a(long index) {
        int wordIndex = b(index);
        long[] page = d[wordIndex / 4096];
        // The low six bits of the index pick the bit within its word: bit 130 is word 2, bit 2.
        page[wordIndex % 4096] |= 1L << ((int) index & 0x3f);
    }

    // Returns the word index holding the bit, extending the word count if needed.
    private int b(long index) {
        int wordIndex = (int) (index >> 6);
        if (wordIndex >= e) {
            c(index + 1);
            e = wordIndex + 1;
        }
        return wordIndex;
    }

    /**
     * Only asserts that the new word count fits; it never enlarges the page array.
     */
    private void c(long count) {
        int newCount = d(count);
        b(newCount);

    }

    // Pages are never reallocated; checked only when assertions are enabled.
    private void b(int wordCount) {
        assert wordCount <= this.e : "Growing of paged bitset is not supported";
    }

    // Capacity in bits.
    public long a() {
        return (long) e << 6;
    }

    // Number of pages.
    public int c() {
        return f;
    }

    public long[] a(int pageIdx) {
        return d[pageIdx];
    }

    // Number of 64-bit words.
    public int b() {
        return e;
    }

    // Number of 64-bit words needed for the given number of bits.
    private int d(long bitCount) {
        // 64 bits gives 1 word and 65 gives 2; a count of 0 wraps to 0 words.
        return (int) ((bitCount - 1 >>> 6) + 1);
    }
}
