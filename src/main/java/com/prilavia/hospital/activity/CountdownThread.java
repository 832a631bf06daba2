/*
 * Sends a countdown to AuthCodeActivity's handler, one message each second.
 */
package com.prilavia.hospital.activity;

/**
 * 每秒发送一次剩余秒数，从 60 到 0
 */
class CountdownThread extends Thread
{

    final AuthCodeActivity activity;

    CountdownThread(AuthCodeActivity authCodeActivity)
    {
        activity = authCodeActivity;
    }

    @Override
    public void run()
    {
        int i = 0;
        // The loop runs for i from 0 to 60, which sends 61 messages: 60, 59 and so on down to 0.
        while (i <= 60)
        {
            try
            {
                activity.handler.sendEmptyMessage(60 - i);
                sleep(1000L);
            }
            catch (InterruptedException interruptedexception)
            {
                // An interrupt is only printed and the loop goes on, so the countdown does not
                // stop early.
                interruptedexception.printStackTrace();
            }
            i++;
        }
    }
}
