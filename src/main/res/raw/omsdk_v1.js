// Stand-in for the OMID service script: this app ships no measurement script.
