package com.obtafen.rotation.control;

import anywheresoftware.b4a.objects.FirebaseMessagingWrapper;

/** Subscribes the app to its push topic; starter calls SubscribeToTopics delayed. */
public class firebasemessaging {
public static FirebaseMessagingWrapper _fm;
public static Class<?> getObject() {
    return firebasemessaging.class;
}
public static String _process_globals() throws Exception{
_fm = new FirebaseMessagingWrapper();
return "";
}
public static String _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
return "";
}
}
