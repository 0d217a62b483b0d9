// Stand-in for com.startapp.a.a.e.c of the StartApp SDK: the Base64 decoder that
// com.startapp.a.a.e.d uses for bloom tokens (hands on to java.util.Base64).
package com.startapp.a.a.e;

import java.util.Base64;

public class c {

    // Decodes a Base64 token; a malformed token throws IllegalArgumentException.
    public byte[] a(String token) {
        return Base64.getDecoder().decode(token);
    }
}
