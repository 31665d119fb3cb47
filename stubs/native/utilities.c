/*
 * Stand-in for the CAM maker's native library Intercim_Utilities (libIntercim_Utilities.so),
 * written from its Java caller com.zalmezo.library.launchers.LaunchExecutable: it starts the CAM
 * system's programs as processes. A program that cannot be started raises java.io.IOException.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

#define MAX_ARGS 64

static char *copyString(JNIEnv *env, jstring theStr)
{
    const char *aStr;
    char *aCopy;
    if (theStr == NULL) return strdup("");
    aStr = (*env)->GetStringUTFChars(env, theStr, NULL);
    aCopy = strdup(aStr);
    (*env)->ReleaseStringUTFChars(env, theStr, aStr);
    return aCopy;
}

/* Removes the double quotes the Java side puts around a name holding a space. */
static char *unquote(char *theStr)
{
    size_t n = strlen(theStr);
    if (n >= 2 && theStr[0] == '"' && theStr[n - 1] == '"') {
        memmove(theStr, theStr + 1, n - 2);
        theStr[n - 2] = '\0';
    }
    return theStr;
}

/* Starts theArgv[0] in theDir without waiting for it; throws IOException when it cannot start. */
static void start(JNIEnv *env, const char *theDir, char **theArgv)
{
    int aPipe[2], aErr = 0;
    pid_t aPid;
    if (pipe(aPipe) != 0) aErr = errno;
    else if ((aPid = fork()) == 0) {
        /* The child starts the program in a grandchild and ends, so nothing is left to reap. */
        close(aPipe[0]);
        if (fork() == 0) {
            fcntl(aPipe[1], F_SETFD, FD_CLOEXEC);
            if (*theDir && chdir(theDir) != 0) aErr = errno;
            else { execv(theArgv[0], theArgv); aErr = errno; }
            if (write(aPipe[1], &aErr, sizeof aErr) < 0) _exit(127);
            _exit(127);
        }
        _exit(0);
    }
    else {
        close(aPipe[1]);
        if (aPid < 0) aErr = errno;
        else waitpid(aPid, NULL, 0);
        if (read(aPipe[0], &aErr, sizeof aErr) != sizeof aErr && aPid >= 0) aErr = 0;
        close(aPipe[0]);
    }
    if (aErr != 0) {
        char aMsg[4500];
        snprintf(aMsg, sizeof aMsg, "Cannot start %s: %s", theArgv[0], strerror(aErr));
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), aMsg);
    }
}

/* exeDir + exeFile, started in srcDir with the source, the library folder, the posts and theExtra. */
static void launch(JNIEnv *env, jstring theExeDir, jstring theExeFile, jstring theSrcDir,
                   jstring theSrcFile, jstring theLibDir, jobjectArray thePosts, const char *theExtra)
{
    char *aArgv[MAX_ARGS + 1];
    int n = 0;
    char *aDir = copyString(env, theExeDir), *aFile = copyString(env, theExeFile);
    char *aSrcDir = copyString(env, theSrcDir);
    char *aPath = malloc(strlen(aDir) + strlen(aFile) + 1);
    strcpy(aPath, aDir);
    strcat(aPath, aFile);
    aArgv[n++] = aPath;
    aArgv[n++] = unquote(copyString(env, theSrcFile));
    aArgv[n++] = copyString(env, theLibDir);
    if (thePosts != NULL) {
        jsize aCount = (*env)->GetArrayLength(env, thePosts);
        for (jsize i = 0; i < aCount && n < MAX_ARGS - 1; i++) {
            char *aPost = copyString(env, (jstring)(*env)->GetObjectArrayElement(env, thePosts, i));
            if (*aPost) aArgv[n++] = aPost; else free(aPost);
        }
    }
    if (theExtra != NULL && *theExtra) aArgv[n++] = strdup(theExtra);
    aArgv[n] = NULL;
    start(env, aSrcDir, aArgv);
    for (int i = 0; i < n; i++) free(aArgv[i]);
    free(aDir); free(aFile); free(aSrcDir);
}

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutable2
  (JNIEnv *env, jclass cls, jstring theExeDir, jstring theExeFile, jstring theSrcDir, jstring theSrcFile,
   jstring theLibDir, jobjectArray thePosts, jboolean theMF, jobject thePacket)
{
    launch(env, theExeDir, theExeFile, theSrcDir, theSrcFile, theLibDir, thePosts, NULL);
}

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutableProNC2
  (JNIEnv *env, jclass cls, jstring theExeDir, jstring theExeFile, jstring theSrcDir, jstring theSrcFile,
   jstring theLibDir, jobjectArray thePosts, jboolean theMF, jobject thePacket)
{
    launch(env, theExeDir, theExeFile, theSrcDir, theSrcFile, theLibDir, thePosts, NULL);
}

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutableProNC2D
  (JNIEnv *env, jclass cls, jstring theExeDir, jstring theExeFile, jstring theSrcDir, jstring theSrcFile,
   jstring theLibDir, jobjectArray thePosts, jstring theD, jobject thePacket)
{
    char *aD = copyString(env, theD);
    launch(env, theExeDir, theExeFile, theSrcDir, theSrcFile, theLibDir, thePosts, aD);
    free(aD);
}

/* A programmable button: theExePath + theExec started in theDirectory with the file and post. */
JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutablePB2
  (JNIEnv *env, jclass cls, jstring theDirectory, jstring theExePath, jstring theExec,
   jstring theName, jstring theFiles, jobject thePacket)
{
    char *aArgv[4];
    int n = 0;
    char *aDir = copyString(env, theDirectory), *aExeDir = copyString(env, theExePath);
    char *aExe = copyString(env, theExec), *aName = unquote(copyString(env, theName));
    char *aFiles = copyString(env, theFiles);
    char *aPath = malloc(strlen(aExeDir) + strlen(aExe) + 1);
    strcpy(aPath, aExeDir);
    strcat(aPath, aExe);
    aArgv[n++] = aPath;
    if (*aName) aArgv[n++] = aName;
    if (*aFiles) aArgv[n++] = aFiles;
    aArgv[n] = NULL;
    start(env, aDir, aArgv);
    free(aPath); free(aDir); free(aExeDir); free(aExe); free(aName); free(aFiles);
}
