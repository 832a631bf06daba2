/*
 * Click handler bound to one certificate of an expert; a click opens CertificateBigPicActivity
 * with the levelimg of the certificate at the stored position.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.model.CertificateInfo;

import java.util.ArrayList;

class CertificateClickListener implements View.OnClickListener
{
	final ExpertDetailActivity activity;
	/**
	 * Raw list; the element at position is cast to CertificateInfo on each click.
	 */
	final ArrayList certificates;
	final int position;
	CertificateClickListener(ExpertDetailActivity expertdetailactivity, ArrayList arraylist, int i)
	{
		activity = expertdetailactivity;
		certificates = arraylist;
		position = i;
	}

	@Override
	public void onClick(View view)
	{
		CertificateBigPicActivity.start(activity, ((CertificateInfo)certificates.get(position)).levelimg);
	}
}
