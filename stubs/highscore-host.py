#!/usr/bin/python3
# Stand-in for the game's highscore host (highscores.example and ftp.highscores.example):
# serves one folder (the argument, default /tmp/highscore-host) over HTTP on port 80 and
# by FTP on port 21 to user "scoreuser" with password "PASSWORD_PLACEHOLDER", who may write.
import functools, http.server, os, sys, threading
from pyftpdlib.authorizers import DummyAuthorizer
from pyftpdlib.handlers import FTPHandler
from pyftpdlib.servers import FTPServer

folder = sys.argv[1] if len(sys.argv) > 1 else "/tmp/highscore-host"
os.makedirs(folder, exist_ok=True)
web = http.server.ThreadingHTTPServer(("127.0.0.1", 80), functools.partial(http.server.SimpleHTTPRequestHandler, directory=folder))
threading.Thread(target=web.serve_forever, daemon=True).start()
authorizer = DummyAuthorizer()
authorizer.add_user("scoreuser", "PASSWORD_PLACEHOLDER", folder, perm="elradfmw")
FTPHandler.authorizer = authorizer
FTPServer(("127.0.0.1", 21), FTPHandler).serve_forever()
