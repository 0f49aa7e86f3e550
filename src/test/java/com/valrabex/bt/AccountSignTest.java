package com.valrabex.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.valrabex.lib.hash.Md5Sign;

import org.junit.Test;

public class AccountSignTest {

    /** The login and register signature takes the ends of the phone and the password, md5'd twice. */
    @Test
    public void signPairDependsOnBothEnds() {
        // The signed text is the phone's first two characters, the password's first two, the
        // phone's last two, then the password's last two: "13" + "se" + "34" + "99".
        String sign = Md5Sign.signPair("13800001234", "secret99");
        assertEquals(Md5Sign.doubleMd5("13se3499"), sign);
        assertEquals(32, sign.length());
        // A change in the password's last character alone changes the signature.
        assertNotEquals(sign, Md5Sign.signPair("13800001234", "secret98"));
    }
}
