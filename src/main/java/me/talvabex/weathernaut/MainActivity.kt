package me.talvabex.weathernaut

import androidx.appcompat.app.AppCompatActivity

/** Hosts the navigation graph, which starts at the home screen. */
class MainActivity : AppCompatActivity(R.layout.activity_main)
