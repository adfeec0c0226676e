/* Stand-in for the Windows-only DFComDLL and the terminal behind it: a port is the file
   of its name, never created; a message is written to it as the display would show it. */
#include <fcntl.h>
#include <stdio.h>

static FILE *port[256];

int DFCComOpenIV(int LogAdr, int Mode, int ComType, const char *ComPort, int Baudrate, int Timeout)
{
    int fd = open(ComPort, O_WRONLY | O_APPEND);
    port[LogAdr] = fd < 0 ? NULL : fdopen(fd, "a");
    return port[LogAdr] != NULL;
}

int DFCComSendMessage(int LogAdr, int Address, int ResType, int Beep, int Blinkcount, const char *WriteBuffer, int WriteLen)
{
    FILE *f = port[LogAdr];
    if (!f)
        return 0;
    fprintf(f, "%d: type %d, beep %d, blink %d\n", Address, ResType, Beep, Blinkcount);
    for (int i = 0; i < WriteLen; i++)
        putc(WriteBuffer[i] == '\r' ? '\n' : WriteBuffer[i], f);
    putc('\n', f);
    return 1;
}

void DFCComClose(int LogAdr)
{
    if (port[LogAdr])
        fclose(port[LogAdr]);
    port[LogAdr] = NULL;
}
