/*
 * Looks up the device's network identity: the first non-loopback IPv4 address, the MAC of the
 * interface that holds that address, and dotted IPv4 text from a packed int. The MAC lookup builds
 * on the IP lookup and feeds its text back through InetAddress.getByName.
 */
package com.common.resclean.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetUtils {
    /**
     * 获取本地IP地址,排除127.0.0.1
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are checked in the order the platform reports them,
            // and the first match wins; any exception ends the search and falls through to
            // 0.0.0.0.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }

        return  "0.0.0.0";
    }

    /**
     * 根据IP地址获取MAC地址
     */
    public static String getLocalMacAddressFromIp() {
        String strMacAddr = "";
        try {
            try {
                // 获取本地IP对象
                InetAddress ip = InetAddress.getByName(getLocalIpAddress());
                // If no interface owns the address, getByInetAddress returns null, and the
                // exception that follows is caught, so the result is empty.
                if (null == ip) {
                    return "";
                }
                // 获得网络接口对象
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ip);
                // 获取MAC地址字节数组 : 6byte
                byte[] macAddressBytes = networkInterface.getHardwareAddress();
                // This length check keeps an empty hardware address out of byte2mac.
                if (macAddressBytes.length > 0) {
                    // 转化为MAC地址字符串
                    strMacAddr = byte2mac(macAddressBytes);
                }
                return strMacAddr;
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        } catch (Throwable t) {
        }

        return  "";
    }

    private static String byte2mac(byte[] macAddressBytes) {
        // 用来拼装 MAC 字符串
        StringBuffer sb = new StringBuffer(macAddressBytes.length);
        // 迭代字节数组
        for (byte b : macAddressBytes) {
            // 字节转换为整数
            int temp = b & 0xff;
            // 整数转化为16进制字符串
            String str = Integer.toHexString(temp);
            if (str.length() == 1) {
                sb.append("0").append(str);
            } else {
                sb.append(str);
            }
        }
        // 每两个字符前插入 ':'
        StringBuffer temp = new StringBuffer(sb);
        // The buffer grows with each insert, so every third index falls just before a hex pair:
        // 0a1b becomes :0a:1b, and dropping the leading colon gives 0a:1b.
        for(int i = 0;i<temp.length();i++){
            if (i % 3 == 0) {
                temp.insert(i, ':');//填写：
            }
        }
        return temp.toString().substring(1);//去掉第一个:
    }

    public static String intToIp(int i) {
        // The lowest byte becomes the first octet, and masking after each shift keeps every octet
        // within 0 to 255 even for negative ints; for example, 0x00000105 gives 5.1.0.0.
        return (i & 0xFF)+ "." + (i >> 8 & 0xFF) + "." + (i >> 16 & 0xFF) + "."  + (i >> 24 & 0xFF ) ;
    }
}
