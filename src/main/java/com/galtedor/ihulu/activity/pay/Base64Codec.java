/*
 * Encodes bytes to standard Base64 text with "=" padding and decodes it back, using lookup tables
 * filled once in the static initializer. encode handles full 3-byte groups in a loop and writes
 * any 1- or 2-byte tail into the last 4 output characters. decode first removes whitespace in
 * place, needs a length that is a multiple of 4, decodes all blocks but the last, then treats the
 * last block by how many pad characters it ends with. Invalid input makes decode return null.
 */
package com.galtedor.ihulu.activity.pay;

/**
 * Base64编码/解码工具类。
 * 效能参考：1M的文件編碼後將變為1.33M的資料量。
 */
public final class Base64Codec {

    private static final int BASE_LENGTH = 128;
    private static final int LOOKUP_LENGTH = 64;
    private static final int TWENTY_FOUR_BIT_GROUP = 24;
    private static final int EIGHT_BIT = 8;
    private static final int SIXTEEN_BIT = 16;
    private static final int FOUR_BYTE = 4;
    private static final int SIGN = -128;

    private static char PAD_CHAR = '=';

    /**
     * Maps each ASCII code to its 6-bit value, with -1 for characters outside the alphabet; it has
     * only 128 entries, so isBase64Char checks the range before indexing.
     */
    private static byte[] DECODE_TABLE = new byte[128];

    private static char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }

        // capital alphabetic
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // small alphabetic
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        // numeric
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;

        // Init ENCODE_TABLE
        for(int i = 'A', l = 0; i <= 'Z'; i++, l++){
            ENCODE_TABLE[0+l] = (char)i;
        }
        for(int i = 'a', l = 0; i <= 'z'; i++, l++){
            ENCODE_TABLE[26+l] = (char)i;
        }
        for(int i = '0', l = 0; i <= '9'; i++, l++){
            ENCODE_TABLE[52+l] = (char)i;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 是否為空白符號
     *
     * @param charc
     *            測試字元
     * @return 是否為空白符號
     */
    private static boolean isWhitespace(char charc) {
        return charc == ' ' || charc == '\r' || charc == '\n' || charc == '\t';
    }

    /**
     * 是否為發尾填補字元
     *
     * @param charc
     *            測試字元
     * @return 是否為發尾填補字元
     */
    private static boolean isPadChar(char charc) {
        return charc == PAD_CHAR;
    }

    /**
     * 是否為有效字元
     *
     * @param charc
     *            測試字元
     * @return 是否為有效字元
     */
    private static boolean isBase64Char(char charc) {
        return charc < 128 ? DECODE_TABLE[charc] != -1 : false;
    }

    /**
     * Base64編碼
     *
     * @param raws
     *            來源陣列
     * @return 編碼後的Base64字串
     */
    public static String encode(byte[] raws) {
        if (raws == null)
            return null;

        int bit = raws.length * 8;

        if (bit == 0) {
            return "";
        }

        // Rounds the group count up; e.g. 5 bytes are 40 bits, 40 % 24 = 16, so size = 5/3 + 1 = 2
        // blocks and 8 output characters.
        int needPad = bit % 24 != 0 ? 1 : 0;
        int size = (int)(raws.length / 3) + needPad;
        char[] cs = new char[size * 4];

        int idx = 0;
        for (int i = 0; i < (int)(bit / 24); i++) {

            byte bs1 = raws[idx++];
            byte bs2 = raws[idx++];
            byte bs3 = raws[idx++];

            //bit4 = &00001111 解決java byte -128~127
            byte b4 = (byte) (bs2 & 15) ;
            byte b2 = (byte) (bs1 & 3);
            // Shifting a negative byte copies its sign bit, and the XOR clears those copied bits;
            // e.g. (byte)0xF0 >> 2 is 0xFC, and 0xFC ^ 0xC0 = 60, the top six bits. The 240 and
            // 252 masks do the same for shifts of 4 and 6.
            byte b2i = (bs1 & 128) == 0 ? (byte) (bs1 >> 2)
                    : (byte) ((bs1 >> 2) ^ 192);
            byte b4i = (bs2 & 128) == 0 ? (byte) (bs2 >> 4)
                    : (byte) ((bs2 >> 4) ^ 240);
            byte b6i = (bs3 & 128) == 0 ? (byte) (bs3 >> 6)
                    : (byte) ((bs3 >> 6) ^ 252);
            cs[i * 4 + 0] = ENCODE_TABLE[b2i];
            // Second character joins the low 2 bits of the first byte with the high 4 bits of the
            // second.
            cs[i * 4 + 1] = ENCODE_TABLE[b2 << 4 | b4i];
            cs[i * 4 + 2] = ENCODE_TABLE[b4 << 2 | b6i];
            // Fourth character is the low six bits of the third byte.
            cs[i * 4 + 3] = ENCODE_TABLE[bs3 & 63];
        }

        // One byte left: two characters plus two pads in the last block; e.g. 0x4D gives 19 and
        // 1<<4 = 16, so "TQ==".
        if (bit % 24 == 8) {
            byte bs1 = raws[idx];
            //bit2位
            byte b2 = (byte) (bs1 & 3);
            byte b2i = (bs1 & 128) == 0 ? (byte) (bs1 >> 2)
                    : (byte) ((bs1 >> 2) ^ 192);
            int offset = 0;
            cs[(cs.length - 4) + offset++] = ENCODE_TABLE[b2i];
            cs[(cs.length - 4) + offset++] = ENCODE_TABLE[b2 << 4];
            cs[(cs.length - 4) + offset++] = PAD_CHAR;
            cs[(cs.length - 4) + offset++] = PAD_CHAR;
        } else if(bit % 24 == 16) {

            byte bs1 = raws[idx++];
            byte bs2 = raws[idx];

            byte b4 = (byte) (bs2 & 15);
            byte b2 = (byte) (bs1 & 3);

            byte b2i = (bs1 & 128) == 0 ? (byte) (bs1 >> 2) : (byte) ((bs1 >> 2) ^ 192);
            byte b4i = (bs2 & 128) == 0 ? (byte) (bs2 >> 4) : (byte) ((bs2 >> 4) ^ 240);

            int offset = 0;
            cs[(cs.length - 4) + offset++] = ENCODE_TABLE[b2i];
            cs[(cs.length - 4) + offset++] = ENCODE_TABLE[b2 << 4 | b4i];
            cs[(cs.length - 4) + offset++] = ENCODE_TABLE[b4 << 2];
            cs[(cs.length - 4) + offset++] = PAD_CHAR;
        }
        return new String(cs);
    }

    /**
     * 解碼Base64字串
     *
     * @param raws
     *            Base64字串
     * @return 解碼結果
     */
    public static byte[] decode(String raws) {

        byte[] data = null;

        if (raws != null) {

            char[] bs = raws.toCharArray();

            // The array is compacted in place and only the first length characters are read after
            // this.
            int length = stripWhitespace(bs);

            // Lengths that are not a multiple of 4 leave data null.
            if(length%4 == 0){
                int blockSize = length / 4;

                if ( blockSize != 0 ) {

                    byte[] dbs = new byte[(int)(blockSize * 3)];

                    int idx = 0;
                    int didx = 0;
                    int i = 0;

                    // Each full block is checked character by character and any invalid one
                    // returns null right away.
                    for (; i < blockSize - 1; i++) {

                        if ( !isBase64Char(bs[idx]) )
                            return data;

                        byte b1 = DECODE_TABLE[bs[idx++]];

                        if ( !isBase64Char(bs[idx]) )
                            return data;

                        byte b2 = DECODE_TABLE[bs[idx++]];

                        if ( !isBase64Char(bs[idx]) )
                            return data;

                        byte b3 = DECODE_TABLE[bs[idx++]];

                        if ( !isBase64Char(bs[idx]) )
                            return data;

                        byte b4 = DECODE_TABLE[bs[idx++]];

                        // Four 6-bit values become three bytes; the casts to byte drop the bits
                        // shifted above eight.
                        dbs[didx++] = (byte) (b1 << 2 | b2 >> 4);
                        dbs[didx++] = (byte) ((b2 & 15) << 4 | ((b3 >> 2) & 15));
                        dbs[didx++] = (byte) (b3 << 6 | b4);
                    }

                    if (!isBase64Char(bs[idx]))
                        return data;

                    byte b1 = DECODE_TABLE[bs[idx++]];

                    if (!isBase64Char(bs[idx]))
                        return data;

                    byte b2 = DECODE_TABLE[bs[idx++]];

                    // The last block may end with zero, one or two pad characters, and each case
                    // yields a different number of bytes.
                    char c3 = bs[idx++];
                    char c4 = bs[idx];

                    // 末组无填补字元
                    if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte b3 = DECODE_TABLE[c3];
                        byte b4 = DECODE_TABLE[c4];
                        dbs[didx++] = (byte) (b1 << 2 | b2 >> 4);
                        dbs[didx++] = (byte) ((b2 & 15) << 4 | ((b3 >> 2) & 15));
                        dbs[didx] = (byte) (b3 << 6 | b4);
                        return dbs;
                    }

                    // 末组以两个填补字元结尾，只剩一个字节
                    if (isPadChar(c3) && isPadChar(c4)) {
                        // Two pads are accepted only when the unused low bits of the second value
                        // are zero; here didx equals i * 3, so d1 lands right after the copied
                        // bytes. E.g. "TQ==" gives i = 0, b1 = 19, b2 = 16, d1 = 77.
                        if ((b2 & 15) == 0) {
                            byte d1 = (byte) (b1 << 2 | b2 >> 4);
                            data = new byte[(int)(i * 3 + 1)];
                            System.arraycopy(dbs, 0, data, 0, i * 3);
                            data[didx] = d1;
                        }
                        return data;
                    }

                    // 末组以一个填补字元结尾，剩两个字节
                    if (!isPadChar(c3) && isPadChar(c4)) {
                        byte b3 = DECODE_TABLE[c3];
                        // One pad is accepted only when the low 2 bits of the third value are
                        // zero, and the result holds i * 3 + 2 bytes.
                        if ((b3 & 3) == 0) {
                            byte d1 = (byte) (b1 << 2 | b2 >> 4);
                            byte d2 = (byte) ((b2 & 15) << 4 | ((b3 >> 2) & 15));
                            data = new byte[i * 3 + 2];
                            System.arraycopy(dbs, 0, data, 0, i * 3);
                            data[didx++] = d1;
                            data[didx] = d2;
                            return data;
                        }
                    }
                    // Any other ending, such as a pad before a data character, returns null.
                    return data;

                } else {
                    // Empty or whitespace-only input decodes to an empty array rather than null.
                    data = new byte[0];
                }

            }

        }

        return data;
    }

    /**
     * 過濾空白符號
     *
     * @param cha
     *            字元陣列
     * @return 去除空白後的字元陣列長度
     */
    private static int stripWhitespace(char[] cha) {
        // Copies each non-whitespace character down to the next free slot and returns how many
        // were kept.
        int index = 0;
        if ( cha != null ) {
            for (char charr : cha) {
                if (!isWhitespace(charr)) {
                    cha[index++] = charr;
                }
            }
        }
        return index;
    }
}
