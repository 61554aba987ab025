/*
 * Stand-in for the game's native engine library (libfancade.so): the engine and its renderer
 * are not rebuilt. Every native that the Java side declares is here, and each call only logs,
 * through android.util.Log.v with the tag "fancade", the values it received.
 */
#include <jni.h>
#include <stdio.h>

static void log_v(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID v = (*env)->GetStaticMethodID(env, log, "v", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, v, (*env)->NewStringUTF(env, "fancade"),
                                (*env)->NewStringUTF(env, message));
}

/* Logs "engine: <call>" followed by each string argument, a null one as "null". */
static void log_call(JNIEnv *env, const char *call, int count, jstring *args) {
    char message[4096];
    int used = snprintf(message, sizeof message, "engine: %s", call);
    for (int i = 0; i < count && used < (int) sizeof message; i++) {
        const char *text = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        used += snprintf(message + used, sizeof message - used, " [%s]", text ? text : "null");
        if (text) (*env)->ReleaseStringUTFChars(env, args[i], text);
    }
    log_v(env, message);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_RendererWrapper_init_1or_1resume(JNIEnv *env, jclass cls) {
    log_call(env, "init_or_resume", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_RendererWrapper_on_1surface_1changed(
        JNIEnv *env, jclass cls, jint width, jint height, jfloat density) {
    char call[128];
    snprintf(call, sizeof call, "on_surface_changed %dx%d density %g", width, height, density);
    log_call(env, call, 0, NULL);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_RendererWrapper_on_1draw_1frame(JNIEnv *env, jclass cls) {
    log_call(env, "on_draw_frame", 0, NULL);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_Fancade_app_1fcm_1message(
        JNIEnv *env, jclass cls, jstring title, jstring body, jstring data) {
    jstring args[] = {title, body, data};
    log_call(env, "app_fcm_message", 3, args);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_Fancade_app_1set_1fcm_1token(
        JNIEnv *env, jclass cls, jstring token, jstring android_id) {
    jstring args[] = {token, android_id};
    log_call(env, "app_set_fcm_token", 2, args);
}

JNIEXPORT void JNICALL Java_com_lorvetra_fancade_Fancade_app_1open_1deeplink(JNIEnv *env, jclass cls, jstring url) {
    jstring args[] = {url};
    log_call(env, "app_open_deeplink", 1, args);
}
