/*
 * A background loop that sends numbered ticks to the home page fragment.
 */
package com.prilavia.hospital.fragments;

class TickerThread extends Thread {

    final HomeNewPageFragment fragment;

    TickerThread(HomeNewPageFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void run() {

        // Each pass sends i to fragment.tickHandler as the message's what and then sleeps 5
        // seconds. An interrupt is only printed and the next tick follows.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {

            try {

                fragment.tickHandler.sendEmptyMessage(i);

                Thread.sleep(5000);

            } catch (InterruptedException e) {

                e.printStackTrace();

            }
        }
    }
}
