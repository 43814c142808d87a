/*
 * Stand-in for the game side (the Unity engine and the game) of ChannelSDK.SendUnityData: the native
 * method hands every command array to the Java stand-in game.GameSide and returns its answer.
 * FindClass runs with ChannelSDK's class loader, so GameSide is found on the same classpath.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL
Java_com_tencent_ChannelSDK_SendUnityData(JNIEnv *env, jobject self, jobjectArray datas)
{
    jclass side = (*env)->FindClass(env, "game/GameSide");
    if (side == NULL) {
        return NULL;
    }
    jmethodID receive = (*env)->GetStaticMethodID(env, side, "receive",
                                                  "([Ljava/lang/Object;)Ljava/lang/Object;");
    if (receive == NULL) {
        return NULL;
    }
    return (*env)->CallStaticObjectMethod(env, side, receive, datas);
}
