/*
 * Tests c and d directly, without Robolectric. token writes longs big-endian through
 * DataOutputStream and Base64-encodes them. The anonymous d reads the first long as the count for
 * c and passes the stream to the inherited a(in, bits, bits.b()).
 */
package com.startapp.a.a;

import static org.junit.Assert.*;

import com.startapp.a.a.a.c;
import com.startapp.a.a.e.d;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;

/** The paged bitset and its token reader. */
public class BitsetTest {
    // A caller's reader: the token holds the bit count, then the words.
    private final d reader = new d() {
        @Override
        public c a(DataInput in) throws IOException {
            c bits = new c(in.readLong());
            a(in, bits, bits.b());
            return bits;
        }
    };

    private static String token(long... longs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (long value : longs) {
            out.writeLong(value);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    @Test
    public void bitsLandInTheirWordAndPage() {
        c bits = new c(300_000);
        // With 4096·64 = 262144 bits per page, 300000 bits need two pages.
        assertEquals(2, bits.c());
        bits.a(130L); // a long sets a bit, an int returns a page
        bits.a(4096L * 64 + 1);
        // Bit 130 = 2·64 + 2, so word 2 holds 4. Bit 262145 falls in page 1, word 0, bit 1, which
        // is the value 2.
        assertEquals(4L, bits.a(0)[2]);
        assertEquals(2L, bits.a(1)[0]);
    }

    @Test
    public void tokenDecodesIntoBitsetOrNull() throws IOException {
        // A count of 130 needs three 64-bit words, here 5, 0 and 4.
        assertArrayEquals(new long[]{5, 0, 4}, reader.a(token(130, 5, 0, 4)).a(0));
        assertNull(reader.a("not base64!"));
        // A count of 130 followed by only one word is expected to give null.
        assertNull(reader.a(token(130, 5)));
        assertNull(reader.a(token(101L * 4096 * 64)));
    }
}
