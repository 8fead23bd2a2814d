/*
 * Walks every network interface and each of its addresses and returns the text form of the first
 * one that is not loopback, or null when none is found or the interface list cannot be read.
 */
package com.store.utils;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpUtil {
        public static String getLocalIp(){
            try{
                for(Enumeration en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();){
                    NetworkInterface intf = (NetworkInterface) en.nextElement();
                    for(Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
                        InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                        if(!inetAddress.isLoopbackAddress()) {
                            // No address family check is made, so the first match may be IPv6 as
                            // well as IPv4, depending on enumeration order.
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            }
            catch(SocketException e){
                Log.e("Main", e.toString());
            }

            return null;
        }
}
