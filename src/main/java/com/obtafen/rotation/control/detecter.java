package com.obtafen.rotation.control;

/** A code module without process globals: main and starter hold a field of it. */
public class detecter {
public static String _process_globals() throws Exception{
return "";
}
}
